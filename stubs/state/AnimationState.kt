// Alias: compottie's animation state, whose stand-in is render.RenderState.
package state

typealias AnimationState = render.RenderState
