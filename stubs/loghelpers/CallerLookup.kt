// Stand-in for slf4j's helpers.Util state (its caller context manager, created at most once).
package loghelpers

object CallerLookup {
    @JvmField
    var contextManager: CallerContextManager? = null

    @JvmField
    var managerCreated: Boolean = false
}
