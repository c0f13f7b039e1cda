// Stand-in for Crashlytics' key-value sanitizer (internal there): trims and cuts a value to the limit.
package keys

object KeyValueLimits {
    @JvmStatic
    fun sanitize(maxLength: Int, value: String?): String? {
        val trimmed = value?.trim() ?: return null
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
