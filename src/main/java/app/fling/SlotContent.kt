/*
 * Acts as a composable lambda taking scope, composer and changed arguments, whose kind picks one
 * of two bodies and whose three captured values are cast to the types that body needs. Kind 0
 * writes the available constraint size into a BoundsState, then sizes a top-start box from that
 * state's scaled dimensions and composes the wrapped content inside it. Any other kind draws a
 * rounded, hazed, clickable banner whose tap action is built from a coroutine scope, list state
 * and view model.
 */
package app.fling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.hazeEffect
import app.palette.themeTint
import app.theme.AppTheme
import app.style.hazeStyleFor
import com.noncurious.wallpaper.android.ui.screen.topic.TopicsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are untyped, so callers must pass values matching kind: for 0 a Density, BoundsState
 * and content lambda, otherwise a CoroutineScope, LazyListState and TopicsViewModel; a mismatch
 * throws ClassCastException on the casts below.
 */
internal class SlotContent(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : @Composable (Any?, Any?, Any?) -> Unit {
    @Composable override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Every kind other than 0 takes the banner branch.
        when (kind) {
            // Zoomable content sized from the available constraints
            0 -> {
                val density = first as Density
                val boundsState = second as BoundsState
                val content = third as (Composer, Int) -> Unit
                val boxScope = scope as BoxWithConstraintsScope
                val contentComposer = composer as Composer

                // Written before scaledWidth and scaledHeight are read below; for example,
                // maxWidth 360.dp at density 3 stores 1080 px.
                boundsState.containerSizeState.value = Size(
                    with(density) { boxScope.maxWidth.toPx() },
                    with(density) { boxScope.maxHeight.toPx() }
                )
                // Unbounded wrapContentSize stops the explicit width and height from being clamped
                // to the incoming constraints; scaledWidth 2160 px at density 3 becomes 720.dp.
                val sized = Modifier
                    .wrapContentSize(unbounded = true)
                    .graphicsLayer(ClickWrapper(boundsState, 0))
                    .width(with(density) { boundsState.scaledWidth.toDp() })
                    .height(with(density) { boundsState.scaledHeight.toDp() })

                Box(modifier = sized, contentAlignment = Alignment.TopStart) {
                    content(contentComposer, 0)
                }
            }
            // "Updates available, tap to refresh" banner
            else -> {
                val coroutineScope = first as CoroutineScope
                val listState = second as LazyListState
                val viewModel = third as TopicsViewModel

                // Clipping first keeps the haze effect and click indication inside the rounded
                // shape.
                val clipped = Modifier.clip(RoundedCornerShape(16.dp))
                val hazeState = AppTheme.LocalThemeState.current
                val hazeStyle = hazeStyleFor(themeTint(AppTheme.LocalThemeMode.current))
                val hazed = clipped.hazeEffect(
                    hazeState,
                    hazeStyle,
                    AndroidViewFactory(22)
                )
                val clickable = hazed.clickable(
                    onClick = WallpaperClickLambda(coroutineScope, listState, viewModel, 5)
                )
                // Padding is applied after clickable, so the padded area also responds to taps.
                val padded = clickable.padding(horizontal = 18.dp, vertical = 10.dp)

                Row(
                    modifier = padded,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "有更新，点击刷新",
                        color = AppTheme.appColors.textHighlight,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
