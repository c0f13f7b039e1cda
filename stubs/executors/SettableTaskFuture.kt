// Stand-in for Firebase's settable scheduled future (package-private there): it keeps the result
// or the failure it is given.
package executors

class SettableTaskFuture<T> {
    var result: T? = null
        private set
    var failure: Exception? = null
        private set

    fun set(value: T) {
        result = value
    }

    fun setException(exception: Exception) {
        failure = exception
    }
}
