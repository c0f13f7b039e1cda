// Alias: compottie's Transform under a second name; its stand-in is model.Transform.
package c4

typealias Transform = model.Transform
