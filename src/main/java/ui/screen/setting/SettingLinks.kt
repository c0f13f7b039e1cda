package ui.screen.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.startup.ActionLambda

/**
 * Opens a mail to the feedback address.
 */
fun Context.openMoreButtonClick() {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"))
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

// The filing, privacy and terms pages open as ActionLambda kinds 4, 5 and 6 do.
fun Activity.openGov() {
    ActionLambda(this, 4).invoke()
}

fun Activity.openPrivacy() {
    ActionLambda(this, 5).invoke()
}

fun Activity.openTerms() {
    ActionLambda(this, 6).invoke()
}
