/*
 * Builds the root screen. It resolves AppViewModel from Koin for the current ViewModelStoreOwner,
 * reads the privacy consent flag and gates everything else on that flag. While consent is false,
 * SDK setup returns early, no splash ad shows, no NavHost is composed and the consent dialog sits
 * over the bottom bar. Once consent is true, the dialog goes away, the nav graph appears and taps
 * on the bar navigate. The selected tab is not stored anywhere: each composition works it out
 * again from the current back stack entry.
 */
package app.startup

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ads.AdEffect
import app.navigation.navBars
import app.theme.AppTheme
import com.noncurious.wallpaper.android.ui.AppViewModel
import ui.components.AppNavBar
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * The Koin view model lookup below is an internal Koin API, so it needs this opt-in.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun App() {

    val activity = LocalActivity.current

    // Composing App outside a ViewModelStoreOwner fails immediately.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The extras, scope and store together decide which AppViewModel comes back. Because the same
    // store is passed on each composition, recomposing gets the stored instance back and does not
    // build a new one.
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    val vm = resolveViewModel(AppViewModel::class, viewModelStoreOwner.viewModelStore, null, extras, null, scope, null)
    // The value is kept as a State and not unwrapped, because InitSdkCoroutine takes the State
    // itself.
    val agree = vm.agree.collectAsState() //同意隐私政策

    //路由控制
    val navController = rememberNavController()
    // This is read through a delegate, so every navigation recomposes App and the selected tab
    // below is worked out again.
    val navBackState by navController.currentBackStackEntryAsState()

    //底部路由
    val items = listOf(
        navBars.home,
        navBars.find,
        navBars.textsList,
        navBars.settings
    )

    // Keyed on consent: the effect restarts when it changes, and while it is false the call
    // returns at once.
    LaunchedEffect(agree.value) {
        InitSdkCoroutine(activity, agree)
    }

    // No splash ad is shown before the privacy policy is accepted.
    AdEffect(
        { if (agree.value) showSplashAd(activity) },
        {}
    )

    // Children draw in order, so the nav bar, declared after the NavHost, is drawn on top of the
    // screens.
    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.getAppColors().background),
        Alignment.TopStart
    ) {

        // Screens are not composed until consent is given; the nav bar below is drawn either way.
        if (agree.value) {
            NavHost(
                navController,
                navBars.home,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { ExitTransition.None },
                builder = { appNavGraph() }
            )
        }

        // The selected tab is the first tab whose route class appears anywhere in the current
        // destination's hierarchy, so a screen nested under a tab still highlights that tab.
        // Before consent there is no NavHost and no back stack entry, so the lookup gives null and
        // home is shown as selected.
        AppNavBar(
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 5.dp),
            tabs = items,
            selectedTab = items.firstOrNull { item ->
                navBackState?.destination?.hierarchy?.any { destination ->
                    destination.hasRoute(item::class)
                } == true
            } ?: navBars.home,
            onTabSelected = {
                navController.navigate(it, vm, activity)
            }
        )

        if (!agree.value) {
            // Outside taps are ignored and onDismissRequest does nothing, so the dialog goes away
            // only when agree becomes true.
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnClickOutside = false
                ),
                content = {
                    privacyDialog(vm, activity)
                }
            )
        }
    }
}
