package app.search

/** Passes a String (kind 0) or a Float (any other kind) on to [callback]. */
class ValueForwarder(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Both casts are non-null, so a null or mistyped value throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        return when (kind) {
            0 -> {
                val keyword = value as String
                callback(keyword)
            }
            else -> {
                val contentPadding = value as Float
                callback(contentPadding)
            }
        }
    }
}
