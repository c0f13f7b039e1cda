package ui.model

/**
 * How a dialog row reads: Cancel in gray, the others in the text colour.
 */
enum class OnlyLeftDividerType {
    Cancel,
    Normal,
    Confirm,
}

/**
 * One row of the watch-ad dialog, with a divider above it.
 */
data class OnlyLeftDividerData(
    val text: String,
    val type: OnlyLeftDividerType,
    val onClick: () -> Unit,
)
