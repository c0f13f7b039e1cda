package app.startup

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.model.Tab
import app.setup.SetupBlock
import com.noncurious.wallpaper.android.ui.AppViewModel

/**
 * The four tab destinations; the graph itself is SetupBlock kind 11.
 */
fun NavGraphBuilder.appNavGraph() {
    SetupBlock(11).invoke(this)
}

/**
 * Opens [tab] as bottom navigation does: one copy of each tab, each keeping its state. Before
 * consent there is no graph to navigate in, so a tap then does nothing.
 */
fun NavController.navigate(tab: Tab, vm: AppViewModel, activity: Activity?) {
    if (!vm.agree.value) return
    navigate(tab) {
        popUpTo(graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
