// Alias: compottie's Value under a second name; its stand-in is model.Value.
package c4

typealias Value = model.Value
