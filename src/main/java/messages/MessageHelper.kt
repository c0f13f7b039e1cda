package messages

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dispatch.DispatchTask

/**
 * Shows a short message as the app's toast (DispatchTask kind 6), posted to the main thread so
 * callers on any thread may use it.
 */
object MessageHelper {

    @JvmStatic
    fun show(context: Context, message: String) {
        Handler(Looper.getMainLooper()).post(DispatchTask(6, context, message))
    }
}
