package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * [modifier] made tappable without a ripple.
 */
fun RecommendTopicItemUpdater(modifier: Modifier, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource = null, indication = null, onClick = onClick)
