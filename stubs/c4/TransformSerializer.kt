// Alias: compottie's TransformSerializer under a second name; its stand-in is model.TransformSerializer.
package c4

typealias TransformSerializer = model.TransformSerializer
