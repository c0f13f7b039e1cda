// Alias: Firebase's Provider under the name the first commit uses.
package inject

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
