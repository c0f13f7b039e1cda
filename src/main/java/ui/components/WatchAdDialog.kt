package ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog

/**
 * The watch-ad dialog: a tap on a row runs the row, then [onDismiss].
 */
@Composable
fun WatchAdDialog(
    title: String?,
    message: String,
    onDismiss: () -> Unit,
    menuBuilder: (MenuBuilder.() -> Unit)?,
) {
    val items = remember(menuBuilder) { MenuBuilder().apply { menuBuilder?.invoke(this) }.items }
    Dialog(onDismissRequest = onDismiss) {
        WatchAdDialogContent(title.orEmpty(), message, items, onDismiss)
    }
}
