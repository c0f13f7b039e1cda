// Stand-in for the measurement SDK's network callback (an upload's name, status, error, body and headers).
package app.upload

interface UploadCallback {
    fun setCookies(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?)
}
