package app.wallpaper.zoom

import androidx.compose.runtime.Composable
import app.ui.compose.ComposeLambdaAdapter
import coil3.compose.AsyncImagePainter

/**
 * The wallpaper filling its zoomable box; a tap runs [onTap]. The body is ComposeLambdaAdapter's
 * image branch, which every selector past 9 reaches.
 */
@Composable
fun WallpaperImage(painter: AsyncImagePainter, onTap: () -> Unit) {
    ComposeLambdaAdapter(10, onTap, painter)(null, null, null)
}
