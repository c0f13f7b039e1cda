// Alias: compottie's Mask under a second name; its stand-in is model.Mask.
package c4

typealias Mask = model.Mask
