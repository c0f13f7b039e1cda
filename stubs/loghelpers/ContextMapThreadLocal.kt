// Stand-in for the thread-local context map inside slf4j's BasicMDCAdapter.
package loghelpers

class ContextMapThreadLocal : InheritableThreadLocal<Any?>()
