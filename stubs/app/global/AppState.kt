// Stand-in for a library's holder of the application context.
package app.global

import android.content.Context

object AppState {
    @JvmField
    var context: Context? = null
}
