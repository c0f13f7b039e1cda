// Alias: the object the two-method forwarder hands on to is that same interface.
package L1

typealias d = N1.b
