/*
 * Shows a wallpaper thumbnail as a clickable rounded card. The image is fetched asynchronously
 * with a Referer header and cropped to fill the card, and a spinner shows while it loads.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.theme.AppTheme

import coil3.compose.SubcomposeAsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.crossfade

import util.imageUrlForWidth

import wallpaper.model.Wallpaper

@Composable
fun WallpaperCardView(wallpaper: Wallpaper, onClick: () -> Unit) {
    // Images are served only with this Referer header
    val refererHeader: NetworkHeaders = NetworkHeaders.Builder()
        .set("Referer", "wallpaper.example.image.referer")
        .build()
    // Width 240 goes to imageUrlForWidth with the wallpaper's URL, against 100 for tag cards, and
    // the request is rebuilt on every recomposition.
    val imageRequest: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrlForWidth(240, wallpaper.imageUrl))
        .httpHeaders(refererHeader)
        .crossfade(true)
        .build()
    // Because clickable comes after clip, the touch ripple stays inside the 16dp corners, and
    // onClick fires on a tap anywhere on the card, spinner included.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.cardBar)
            .clickable { onClick() },
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop
    )
}
