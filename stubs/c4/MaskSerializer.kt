// Alias: compottie's MaskSerializer under a second name; its stand-in is model.MaskSerializer.
package c4

typealias MaskSerializer = model.MaskSerializer
