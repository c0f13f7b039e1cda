// Alias: kotlinx.coroutines' CancellableContinuation (awaiting a task) under its invented name.
package app.coroutine

typealias AdHolder = kotlinx.coroutines.CancellableContinuation<Any?>
