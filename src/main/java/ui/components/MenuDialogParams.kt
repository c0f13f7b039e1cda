/*
 * Holds an optional title, a message and an optional MenuBuilder block together as one value.
 */
package ui.components

data class MenuDialogParams(
    val title: String?,
    val message: String,
    val menuBuilder: (MenuBuilder.() -> Unit)?
)
