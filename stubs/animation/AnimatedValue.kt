// Alias: compottie's animated number, whose stand-in is app.model.ObjectValue.
package animation

typealias AnimatedValue = app.model.ObjectValue
