package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts the intents the launchers build; each launcher hands over the intent with the context to
 * start it from.
 */
object NavigationUtils {
    @JvmStatic
    fun navigate(launch: Pair<Intent, Context>) {
        val (intent, context) = launch
        // Started from outside an activity, the new screen needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun handleResult(launch: Pair<Intent, Context>) {
        navigate(launch)
    }
}
