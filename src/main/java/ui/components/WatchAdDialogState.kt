/*
 * Holds a dialog's pending parameters and its visibility in Compose state, and opens it with one
 * call.
 */
package ui.components

import androidx.compose.runtime.MutableState

class WatchAdDialogState(
    val dialogContent: MutableState<MenuDialogParams?>,
    val dialogVisible: MutableState<Boolean>
) {
    fun show(title: String?, message: String, menuBuilder: (ModalBottomSheetItemScope.() -> Unit)?) {
        dialogContent.value = MenuDialogParams(
            title = title,
            message = message,
            menuBuilder = menuBuilder
        )
        // Visibility is set after the content, so observers find the content ready.
        dialogVisible.value = true
    }
}
