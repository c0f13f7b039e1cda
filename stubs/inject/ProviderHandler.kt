// Alias: Firebase's Deferred.DeferredHandler under the name the first commit uses.
package inject

typealias ProviderHandler = com.google.firebase.inject.Deferred.DeferredHandler<Any?>
