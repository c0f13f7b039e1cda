package app.ui.menu

import androidx.annotation.DrawableRes

/**
 * One row of a menu: an optional icon, a title and what a tap does.
 */
data class MenuItem(
    val title: String,
    @DrawableRes val icon: Int? = null,
    val onClick: () -> Unit = {},
)
