// Alias: Firebase's Event under the name the first commit uses.
package events

typealias EventItem = com.google.firebase.events.Event<Any?>
