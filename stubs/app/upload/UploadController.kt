// Stand-in for the measurement SDK's upload controller as it receives an upload's result (the last result is kept).
package app.upload

class UploadController {
    @JvmField
    var lastStatus: Int = 0

    @JvmField
    var lastError: Throwable? = null

    fun onUploadResult(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: MutableMap<String?, MutableList<String?>>?) {
        lastStatus = status
        lastError = error
    }
}
