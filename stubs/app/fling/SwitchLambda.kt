// Stand-in for R8-merged kotlinx-datetime format-builder lambdas; the one kind still built is only held.
package app.fling

class SwitchLambda(val kind: Int)
