// Stand-in for R8-merged kotlinx-datetime format-builder lambdas; the one kind still built is only held.
package datetime

class FormatBuilderLambda(val kind: Int)
