/*
 * Gives a tag picker: TagMenu wraps any trigger content in a clickable box and anchors a dropdown
 * of tag names to it, and TagButton draws a glass trigger. The expanded flag is remembered state,
 * so it survives recomposition but resets when TagMenu leaves composition.
 */
package ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.style.blurStyle
import app.theme.AppTheme
import app.theme.LocalBlurState
import dev.chrisbanes.haze.hazeEffect
import wallpaper.model.RecommendTag

/**
 * [content] opens a menu of the wallpaper's [tags]; picking one closes the menu and runs
 * [onTagClick] with its position.
 */
@Composable
fun TagMenu(tags: List<RecommendTag>, onTagClick: (Int) -> Unit, content: @Composable () -> Unit) {
    // The trigger tap sets this flag, and dismissal or a picked tag clears it.
    val expanded = remember { mutableStateOf(false) }
    Box {
        Box(modifier = Modifier.clickable { expanded.value = true }) {
            content()
        }
        // The dropdown sits in the same outer Box as the trigger, so it is anchored to it. An
        // empty tags list opens an empty menu.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The callback gets the index in tags rather than the tag itself, so the caller has to
            // look it up in the same list.
            tags.forEachIndexed { position, tag ->
                DropdownMenuItem(
                    text = { Text(tag.name) },
                    onClick = {
                        expanded.value = false
                        onTagClick(position)
                    }
                )
            }
        }
    }
}

/**
 * The glass button that opens the tag menu.
 */
@Composable
fun TagButton(isDark: Boolean) {
    // The box has no click of its own, so a tap only opens the menu when it is passed as TagMenu's
    // content. Its blur is drawn from LocalBlurState.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .hazeEffect(LocalBlurState.current, blurStyle(isDark)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tag),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.text
        )
    }
}
