/*
 * Builds composable UI chosen by an integer kind, using two untyped slots whose meaning depends on
 * that kind. Kind 0 draws a fixed-width rounded surface and fills it by building a fresh kind 1
 * instance with the same view model and activity, so both kinds need matching arguments. Kind 1
 * lays out a title, a paragraph with two tappable URL links, a note, and two buttons whose clicks
 * go to DispatchInvoker and ActionLambda. Any other kind treats value as a function and calls it
 * with a BoundsState and the composer.
 */
package app.startup

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fling.BoundsState
import app.image.compose.DispatchInvoker
import app.theme.AppTheme
import androidx.compose.ui.draw.clip
import com.noncurious.wallpaper.android.ui.AppViewModel

/**
 * Holds a kind selector plus two payloads typed only as Any?; the casts in invoke give them their
 * real types, and a mismatch throws ClassCastException during composition.
 */
class ComposeLambda(
    private val kind: Int,
    private val value: Any?,
    private val extra: Any?,
) {
    /**
     * Dispatches on kind each time it is composed; the payloads are recast on every call and
     * nothing else is stored, so one instance can be invoked repeatedly.
     */
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Consent dialog surface; its body is kind 1
            0 -> {
                // Both casts throw if kind 0 is built with other payload types; there is no
                // fallback branch.
                val viewModel = value as AppViewModel
                val activity = extra as Activity

                // requiredWidth forces 287 dp even when the parent offers more or less, and clip
                // applies the 28 dp corner radius to the surface's content as well as its
                // background.
                Surface(
                    modifier = Modifier.requiredWidth(287.dp).clip(RoundedCornerShape(28.dp)),
                    color = AppTheme.getAppColors().surface,
                ) {
                    // Content is delegated to a new kind 1 instance, given currentComposer and a
                    // changed mask of 0, with the same payloads passed through unchanged.
                    ComposeLambda(1, viewModel, activity).invoke(currentComposer, 0)
                }
            }
            1 -> {
                // Kind 1 repeats the casts from kind 0, so it can also be invoked directly with an
                // AppViewModel and an Activity.
                val viewModel = value as AppViewModel
                val activity = extra as Activity

                // Children are spaced 16 dp apart and centered; the 24 dp top padding has no
                // bottom counterpart, so the buttons end flush with the column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "使用须知",
                        color = AppTheme.getAppColors().onSurface,
                        fontSize = 20.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        textAlign = TextAlign.Center
                    )

                    // The paragraph is built as one annotated string so plain runs and link runs
                    // share a single Text and wrap together; plain runs use the theme's onSurface
                    // color and link runs a fixed blue, all at 14 sp.
                    val text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = AppTheme.getAppColors().onSurface,
                                fontSize = 14.sp
                            )
                        ) {
                            append("欢迎您使用我们的应用程序《奇妙的壁纸》。我们非常重视您的隐私与个人信息保护。在您使用本应用前，请仔细阅读并同意")
                        }
                        // withLink attaches a URL annotation only to the text appended inside it,
                        // so just that run opens its link when tapped; the nested span style is
                        // what makes it look like a link.
                        withLink(
                            LinkAnnotation.Url(
                                url = "https://provider.example/wallpaper/privacy"
                            )
                        ) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF4A7AFF),
                                    fontSize = 14.sp
                                )
                            ) {
                                append("《隐私政策》")
                            }
                        }
                        withStyle(
                            style = SpanStyle(
                                color = AppTheme.getAppColors().onSurface,
                                fontSize = 14.sp
                            )
                        ) {
                            append("和")
                        }
                        // Second link follows the same pattern as the first: the annotation wraps
                        // the style, which wraps the appended text.
                        withLink(
                            LinkAnnotation.Url(
                                url = "https://provider.example/wallpaper/usage"
                            )
                        ) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF4A7AFF),
                                    fontSize = 14.sp
                                )
                            ) {
                                append("《用户协议》")
                            }
                        }
                        withStyle(
                            style = SpanStyle(
                                color = AppTheme.getAppColors().onSurface,
                                fontSize = 14.sp
                            )
                        ) {
                            append("。为向您提供壁纸下载、主题推荐与功能优化，我们可能会收集必要的设备信息和使用数据。这些信息仅用于提供和改进服务，不会未经许可向第三方提供。")
                        }
                    }

                    // No color or size is set here, because the span styles inside the annotated
                    // string supply them.
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                    )

                    Text(
                        text = "点击“同意并继续”即表示您已阅读并接受上述协议内容。",
                        fontSize = 12.sp,
                        color = AppTheme.getAppColors().onSurfaceVariant,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                    )

                    // This inner column groups the two buttons with no spacing between them,
                    // unlike the 16 dp spacing of the outer column.
                    Column(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Modifier order matters: padding comes before background and clickable,
                        // so the blue fill and the tap area are both inset 10 dp on each side.
                        // Clicks go to a DispatchInvoker built from the view model and 17.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .height(48.dp)
                                .background(Color(0xFF4A7AFF), RoundedCornerShape(10.dp))
                                .clickable(onClick = DispatchInvoker(viewModel, 17)::invoke),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "同意并继续",
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }

                        // The second button has no background and no horizontal padding, so its
                        // tap area spans the full column width. Its click is handled by an
                        // ActionLambda built from the activity and 0.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .clickable(
                                    onClick = ActionLambda(
                                        activity,
                                        0
                                    )::invoke
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "不同意",
                                color = AppTheme.getAppColors().onSurfaceVariant,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
            else -> {
                // Fallback for every kind other than 0 and 1: extra must be a BoundsState and
                // value a three-argument function, or these casts throw.
                val bounds = extra as BoundsState
                // The generic cast is unchecked at runtime, so a function with the wrong parameter
                // types fails only when block is called.
                @Suppress("UNCHECKED_CAST")
                val block = value as (BoundsState, Composer, Int) -> Unit
                // The caller's changed flags are not forwarded; 0 is passed instead, along with
                // the composer received by invoke.
                block(bounds, composer, 0)
            }
        }
    }
}
