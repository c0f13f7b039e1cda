// Stand-in for slf4j's MDCAdapter as a context-map adapter (copy, clear, set).
package logspi

interface ContextMapAdapter {
    fun copyContextMap(): MutableMap<Any?, Any?>?
    fun clear()
    fun setContextMap(map: MutableMap<Any?, Any?>?)
}
