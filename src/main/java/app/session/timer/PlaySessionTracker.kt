/*
 * Sends a numbered play-session analytics event at a fixed interval, but only while an activity is
 * resumed. startTimer swaps in a fresh Timer whose task first fires after sessionLength
 * milliseconds and then every 60 seconds. lifecycleCallbacks and each tick share the volatile
 * paused flag. It starts true and only onActivityResumed clears it, so nothing is sent until those
 * callbacks receive a resume.
 */
package app.session.timer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics.sdk.core.event.AnalyticsEvent
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

object PlaySessionTracker {
    private var timer: Timer? = null
    @Volatile
    private var paused = true
    /**
     * Starts at 1 and is never reset, including by startTimer. Ticks skipped while paused do not
     * advance it.
     */
    private var playSessionNum = 1

    @Synchronized
    fun startTimer(sessionLength: Long) {
        Timer().also {
            // Cancelling the old timer keeps a single task sending events after a restart.
            timer?.cancel()
            timer = it
            // With sessionLength 300_000, ticks fall at 5, 6, 7… minutes after this call.
            timer?.schedule(PlaySessionTask(), sessionLength, 60_000)
        }
    }

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            paused = true
        }

        override fun onActivityResumed(activity: Activity) {
            paused = false
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    // Sends a play-session event on every tick while an activity is in the foreground.
    private class PlaySessionTask : TimerTask() {
        override fun run() {
            if (!paused && AnalyticsEvent.instance != null) {
                val properties = JSONObject().apply {
                    try {
                        // The postfix increment stores the current number before advancing it, so
                        // successive events carry 1, 2, 3.
                        this.put("play_session_num", playSessionNum++)
                    } catch (e: JSONException) { }
                }
                AnalyticsEvent("play_session").let {
                    it.extras = null
                    it.properties = properties
                    it.send("Convert:PlaySession")
                }
            }
        }
    }
}
