// Stand-in for ByteDance AppLog's default instance (e0.a_2): accepts the calls and keeps what it is given.
package e0

import android.app.Activity
import android.content.Context
import app.applog.AppLinkListener

class a_2 {

    var encrypted = false
    var linkListener: AppLinkListener? = null
    val observers = ArrayList<Any>()
    var context: Context? = null
    var config: p_2? = null
    var activity: Activity? = null
    val headers = LinkedHashMap<String, Any?>()

    fun setEncryptAndCompress(encryptAndCompress: Boolean) {
        encrypted = encryptAndCompress
    }

    fun setALinkListener(listener: AppLinkListener) {
        linkListener = listener
    }

    fun addDataObserver(observer: Any) {
        observers.add(observer)
    }

    fun init(context: Context, config: p_2, activity: Activity?) {
        this.context = context
        this.config = config
        this.activity = activity
    }

    fun setHeaderInfo(key: String, value: Any?) {
        headers[key] = value
    }

    companion object {
        /** The default instance. */
        @JvmField
        val a = a_2()

        /** Whether the default instance has been initialized. */
        @JvmField
        var b = false
    }
}
