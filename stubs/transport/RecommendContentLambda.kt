// Alias: datatransport's TransportRuntime under the name the first commit uses.
package transport

typealias RecommendContentLambda = com.google.android.datatransport.runtime.TransportRuntime
