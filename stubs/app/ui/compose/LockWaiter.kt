// Stand-in for kotlinx.coroutines' internal MutexImpl waiter, which carries the owner it locks for.
package app.ui.compose

class LockWaiter(@JvmField val owner: Any?)
