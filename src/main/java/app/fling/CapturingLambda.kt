package app.fling

/**
 * A block handed on under another type: every kind runs [block] on its argument.
 */
class CapturingLambda(private val block: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = block(param)
}
