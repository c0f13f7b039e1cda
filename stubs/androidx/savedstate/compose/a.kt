// Stand-in for an R8-merged function of savedstate-compose: the default of its saved-state
// registry owner local, present only where a host provides one.
package androidx.savedstate.compose

fun a(): Nothing = error("CompositionLocal LocalSavedStateRegistryOwner not present")
