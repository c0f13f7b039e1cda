// Stand-in for an R8-merged holder of one value, which the code does not name further.
package services

object ValueProviders {
    fun of(value: Any?): Any = Holder(value)

    class Holder(val value: Any?)
}
