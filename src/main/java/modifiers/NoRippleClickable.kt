package modifiers

import androidx.compose.ui.Modifier
import app.ui.RecommendTopicItemUpdater

/**
 * Tappable without a ripple; app.ui's RecommendTopicItemUpdater is this modifier under another
 * name.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = RecommendTopicItemUpdater(this, onClick)
