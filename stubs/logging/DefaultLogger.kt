// Stand-in for the attribution SDK's logger (logging.DefaultLogger): keeps what it is given.
package logging

class DefaultLogger private constructor() {

    /** Every message, in order; errors with their throwable's text appended. */
    val messages = ArrayList<String>()

    fun log(message: String) {
        messages.add(message)
    }

    fun logError(tag: Any?, message: String, throwable: Throwable) {
        messages.add("$message: $throwable")
    }

    companion object {
        private val instance = DefaultLogger()

        @JvmStatic
        fun getInstance(): Any = instance
    }
}
