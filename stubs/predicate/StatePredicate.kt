// Alias: compottie's "hidden" condition, a function of the animation state, under the name the
// first commit uses.
package predicate

import render.RenderState

typealias StatePredicate = (RenderState) -> Boolean
