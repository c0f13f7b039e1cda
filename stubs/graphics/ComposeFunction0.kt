// Alias: kotlin's Function0 under the name the first commit uses.
package graphics

typealias ComposeFunction0 = () -> Any?
