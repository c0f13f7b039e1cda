/*
 * Draws the topics tab's body into a BoxScope. The topic list fills the box and feeds the haze
 * state. Two overlays float over the list, the update banner centered at the top and the
 * scroll-to-top button at the top right, and both fade and scale in and out. Both overlays sit
 * below the status bar inset plus 10dp. Every state read here is passed in, so the class owns none
 * of its own.
 */
package app.topic

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fling.SlotContent
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.CoroutineScope
import recommend.detail.LaunchLoadAction
import ui.components.ScrollToTopButton
import wallpaper.model.Topic

/**
 * The topics tab's list inside its refresh box: one card per topic, newest first, a scroll-to-top
 * button once the first topic has scrolled away, and the "tap to refresh" banner while
 * [hasUpdate], the flag the ON_START and date effects keep: up while the topics shown are not
 * today's.
 */
class TopicsContentLambda(
    private val hazeState: HazeState,
    private val listState: LazyListState,
    private val topics: State<List<Topic>>,
    private val viewModel: TopicsViewModel,
    private val isListScrolled: State<*>,
    private val hasUpdate: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // The box scope is needed for align() on the two overlays; without it they would both
        // stack at the top start.
        with(boxScope) {
            // Cards are 28dp apart, and the 150dp bottom padding lets the last card scroll well
            // above the bottom edge.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 150.dp),
                verticalArrangement = Arrangement.spacedBy(28.dp),
            ) {
                // Reading topics.value here recomposes the list when the topics change. The items
                // have no keys, so rows are matched by position.
                items(topics.value) { topic ->
                    TopicItemView(topic)
                }
            }
            // This is declared after the list, so the banner draws over the cards.
            AnimatedVisibility(
                visible = hasUpdate.value,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(top = 10.dp),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // The banner's content is SlotContent kind 1, built from the scope, list state and
                // view model. The three nulls fill its remaining parameters.
                SlotContent(1, scope, listState, viewModel)(null, null, null)
            }
            // The State holds an untyped value, so only an exact true shows the button; null or
            // any other value keeps it hidden.
            AnimatedVisibility(
                visible = isListScrolled.value == true,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(top = 10.dp, end = 16.dp),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
            ) {
                // A tap runs LaunchLoadAction kind 3 in the given scope, which scrolls the list
                // back to its first topic with an animation.
                ScrollToTopButton(LaunchLoadAction(scope, listState, 3)::invoke)
            }
        }
    }
}
