/*
 * Renders one lazy-list row whose look is chosen by the integer kind, reading its data from a
 * shared State so the row recomposes when that value changes. Kind 0 shows the fake search bar
 * from a list of strings, kind 1 a recommended tag, kind 2 a topic detail item, and any other kind
 * hosts a banner ad view. Each branch casts state.value without a check, so the caller must pair
 * every kind with a state holding the matching type or a ClassCastException is thrown.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import app.topic.TopicDetailItemView as topicDetailItem
import recommend.detail.AdHostLambda
import wallpaper.model.RecommendTag
import wallpaper.model.Topic

/** Content of a single lazy-list item, chosen by [kind]. */
class ItemContent(
    private val state: State<Any?>,
    private val kind: Int
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> searchFakeBarView(state.value as List<String>)
            2 -> {
                topicDetailItem(state.value as Topic)
            }
            1 -> {
                Column(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = (state.value as RecommendTag).name, color = AppTheme.colors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                    // The description line is added only when it has a non-whitespace character;
                    // otherwise the column holds just the name.
                    if ((state.value as RecommendTag).description.isNotBlank()) {
                        Text(text = (state.value as RecommendTag).description, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
                    }

                }
            }
            else -> {
                // The update callback is remembered per state object, so recompositions reuse one
                // AdHostLambda instead of giving AndroidView a new one each time.
                AndroidView(
                    factory = { context -> BannerAdAndroidView().createAdView(context) },
                    modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 20.dp),
                    update = remember(state) { AdHostLambda(state, 3) },
                )
            }


        }
    }
}
