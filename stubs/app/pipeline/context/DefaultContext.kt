// Stand-in for an unidentified library's pipeline context (EMPTY: no context).
package app.pipeline.context

class DefaultContext {
    companion object {
        @JvmField
        val EMPTY = DefaultContext()
    }
}
