/*
 * Focuses the field behind focusRequester and opens the soft keyboard after a 100 ms delay, then
 * sets visible so later calls return at once.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun requestFocusAndShowKeyboard(
    visible: MutableState<Boolean>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?) {
    if (visible.value) return
    delay(100)
    focusRequester.requestFocus()
    keyboardController?.show()
    visible.value = true
}
