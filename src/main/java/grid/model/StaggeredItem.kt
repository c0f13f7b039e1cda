package grid.model

import androidx.compose.ui.unit.Dp
import wallpaper.model.Wallpaper

/**
 * One cell of a staggered wallpaper grid: the wallpaper and the height its cell is drawn at.
 */
data class StaggeredItem(val wallpaper: Wallpaper, val height: Dp)
