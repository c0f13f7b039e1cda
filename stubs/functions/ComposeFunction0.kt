// Alias: kotlin's Function0 under its invented name.
package functions

typealias ComposeFunction0 = () -> Any?
