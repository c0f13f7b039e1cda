// Stand-in for a Crashlytics flag store the code does not name further: it keeps the flags set.
package crash

class FlagStore {
    val flags = HashMap<String, Boolean>()

    fun put(key: String, value: Boolean) {
        flags[key] = value
    }
}
