// Alias: kotlin's Function1 under the name the first commit uses.
package function

typealias ComposeFunction1<P, R> = (P) -> R
