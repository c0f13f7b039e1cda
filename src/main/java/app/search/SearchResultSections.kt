/*
 * Draws one row of search results for a lazy list: every wallpaper in rows[index] gets an
 * equal-weight, 240dp-high card whose tap opens WallpaperDetailLauncher. The kind fixed at
 * construction chooses the row's padding, its background and the number handed to the launcher,
 * which is 1, 2 or 3. Rows holding fewer than two wallpapers get a trailing weighted spacer.
 */
package app.search

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.appColors
import recommend.detail.WallpaperDetailLauncher
import ui.components.WallpaperCardView
import wallpaper.model.Wallpaper

class SearchResultSections(
	val rows: ArrayList<List<Wallpaper>>,
	val activity: Activity,
	val kind: Int
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// rows[index] throws when index is outside rows, so the list's item count has to match
		// rows.size.
		val item = rows[index]
		// kind picks which of the result list layouts this row is drawn in
		when (kind) {
			0 -> {
				// Index 0 is pushed down 72dp, and every later row gets 10dp above it.
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.padding(top = if (index == 0) 72.dp else 10.dp),
					horizontalArrangement = Arrangement.spacedBy(10.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					for (wallpaper in item) {
						Box(
							modifier = Modifier
								.weight(1f)
								.height(240.dp),
							contentAlignment = Alignment.Center
						) {
							// remember keyed on activity and wallpaper reuses one launcher across
							// recompositions and builds a new one when either changes.
							WallpaperCardView(
								wallpaper = wallpaper,
								onClick = remember(activity, wallpaper) { WallpaperDetailLauncher(activity, wallpaper, 1) }::invoke
							)
						}
					}

					// With one wallpaper the spacer takes the second weighted share, so the card
					// gets about half the width instead of all of it.
					if (item.size < 2) Spacer(Modifier.weight(1f))
				}
			}
			// Same cards as kind 0, but with no top padding and launcher number 2.
			1 -> {
				Row(
					modifier = Modifier.fillMaxWidth(),
					horizontalArrangement = Arrangement.spacedBy(10.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					for (wallpaper in item) {
						Box(
							modifier = Modifier
								.weight(1f)
								.height(240.dp),
							contentAlignment = Alignment.Center
						) {
							WallpaperCardView(
								wallpaper = wallpaper,
								onClick = remember(activity, wallpaper) { WallpaperDetailLauncher(activity, wallpaper, 2) }::invoke
							)
						}
					}

					if (item.size < 2) Spacer(Modifier.weight(1f))
				}
			}
			else -> {
				// Any other kind gets the theme background, 16dp sides and 10dp bottom,
				// with no first-row offset.
				Row(
					modifier = Modifier
						.fillMaxWidth()
						.background(appColors.background)
						.padding(horizontal = 16.dp)
						.padding(
							bottom = 10.dp
						),
					horizontalArrangement = Arrangement.spacedBy(10.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					for (wallpaper in item) {
						Box(
							modifier = Modifier
								.weight(1f)
								.height(240.dp),
							contentAlignment = Alignment.Center
						) {
							WallpaperCardView(
								wallpaper = wallpaper,
								onClick = remember(activity, wallpaper) { WallpaperDetailLauncher(activity, wallpaper, 3) }::invoke
							)
						}
					}

					// An empty row draws only this spacer.
					if (item.size < 2) Spacer(Modifier.weight(1f))
				}
			}
		}
	}
}
