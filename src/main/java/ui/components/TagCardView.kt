/*
 * Renders a tag's image as a rounded, cropped card that fills its parent. The image loads
 * asynchronously with a Referer header, and a spinner shows until it arrives.
 */
package ui.components

import androidx.compose.foundation.background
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

import wallpaper.model.RecommendTag

@Composable
fun TagCardView(tag: RecommendTag) {
    // Images are served only with this Referer header
    val refererHeader: NetworkHeaders = NetworkHeaders.Builder()
        .set("Referer", "wallpaper.example.image.referer")
        .build()
    // The request is rebuilt on every recomposition from the tag's URL, passed through
    // imageUrlForWidth with width 100, and the image fades in once loaded.
    val imageRequest: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrlForWidth(100, tag.imageUrl))
        .httpHeaders(refererHeader)
        .crossfade(true)
        .build()
    // The content description is empty, and the cardBar colour is painted behind the image and
    // spinner inside the clipped 10dp corners.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "",
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)).background(AppTheme.colors.cardBar),
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop
    )
}
