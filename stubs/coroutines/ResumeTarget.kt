// Alias: Firebase's EventHandler under the name the first commit uses.
package coroutines

typealias ResumeTarget = com.google.firebase.events.EventHandler<Any?>
