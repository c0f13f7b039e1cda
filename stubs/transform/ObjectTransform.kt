// Alias: datatransport's Transformer under the name the first commit uses.
package transform

typealias ObjectTransform = com.google.android.datatransport.Transformer<Any, Any>
