// Alias: kotlin's ContinuationInterceptor under its minified name.
package V4

typealias e = kotlin.coroutines.ContinuationInterceptor
