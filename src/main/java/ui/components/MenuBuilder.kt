package ui.components

import ui.model.OnlyLeftDividerData
import ui.model.OnlyLeftDividerType

/**
 * Collects the rows of a menu dialog, in order.
 */
class MenuBuilder {
    val items = mutableListOf<OnlyLeftDividerData>()

    fun item(text: String, type: OnlyLeftDividerType = OnlyLeftDividerType.Normal, onClick: () -> Unit) {
        items += OnlyLeftDividerData(text, type, onClick)
    }
}

typealias ModalBottomSheetItemScope = MenuBuilder
