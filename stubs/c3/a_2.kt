// Stand-in for an R8-merged class of okio's lambdas; kind 25 is the zip entry filter that keeps
// every entry.
package c3

class a_2(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = true
}
