// Alias: compottie's ValueSerializer under a second name; its stand-in is model.ValueSerializer.
package c4

typealias ValueSerializer = model.ValueSerializer
