/*
 * Draws the detail screens' pull-to-refresh spinner, pinned to the top centre of the enclosing box
 * and tinted from the app colours. The State overload reads the flag and hands it to the Boolean
 * one.
 */
package recommend.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.appColors

/**
 * The pull-to-refresh spinner of the detail screens, at the top of the box; it spins while
 * [isRefreshing].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.RefreshIndicator(state: PullToRefreshState, isRefreshing: Boolean) {
    // Material 3's default indicator shows the pull progress held in state, and it keeps spinning
    // for as long as isRefreshing stays true.
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        containerColor = appColors.surface,
        color = appColors.primary,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.RefreshIndicator(state: PullToRefreshState, isRefreshing: State<Boolean>) {
    // Reading value here, during composition, subscribes this call to the state, so any change of
    // the flag recomposes the indicator.
    RefreshIndicator(state, isRefreshing.value)
}
