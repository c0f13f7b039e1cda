package app.startup

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.noncurious.wallpaper.android.ui.AppViewModel

/**
 * The consent dialog's card; its body is ComposeLambda kind 0.
 */
@Composable
fun privacyDialog(vm: AppViewModel, activity: Activity?) {
    ComposeLambda(0, vm, activity).invoke(currentComposer, 0)
}
