// Alias: Firebase's ComponentFactory under the name the first commit uses.
package components

typealias InstanceFactory = com.google.firebase.components.ComponentFactory<Any?>
