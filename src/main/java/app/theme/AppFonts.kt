/*
 * Declares one font family built from a single regular-weight font resource, held in a singleton
 * for the whole app.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.noncurious.wallpaper.android.R

object AppFonts {
    val fontFamily = FontFamily(
        Font(
            resId = R.font.googlesans_regular,
            weight = FontWeight.Normal
        )
    )
}
