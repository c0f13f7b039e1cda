// The attribution SDK's play-session tracker under its minified name (a.a.b.a.d.g): hands on to app.session.timer.PlaySessionTracker.
package a.a.b.a.d

import android.app.Application
import app.session.timer.PlaySessionTracker

class g {

    /** Starts the play-session timer. */
    fun a(sessionLength: Long) = PlaySessionTracker.startTimer(sessionLength)

    companion object {
        @JvmField
        val e = g()

        @JvmField
        val d: Application.ActivityLifecycleCallbacks = PlaySessionTracker.lifecycleCallbacks
    }
}
