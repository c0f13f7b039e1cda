/*
 * Shows a list of image URLs in a zoomable pager that opens on the chosen wallpaper and reports
 * each page change to the caller. The pager state is wrapped in PagerStateHolder and then
 * ZoomablePagerState, and each is built once and kept across recompositions. Each page loads its
 * image at original size with a referer header. While the painter has no intrinsic size, the page
 * shows a centered loading animation; once the size is known, the image sits in ZoomableContent
 * sized to it.
 */
package app.wallpaper.zoom

import app.zoompage.pager.PagerStateHolder
import app.zoompage.pager.ZoomablePager
import app.zoompage.pager.ZoomablePagerState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import app.adsdk.util.AdSdkHelper.LottieLoading

@Composable
fun showZoomablePager(
  wallpaper: String,
  images: List<String>,
  onTap: () -> Unit,
  onPageChange: (currentPage: Int) -> Unit
) {
  // With duplicate URLs, indexOf picks the first matching position.
  val index = images.indexOf(wallpaper)
  val state = rememberPagerState(
    initialPage = index,
    initialPageOffsetFraction = 0f,
  ) { images.size }
  // There is no remember key, so the holder keeps wrapping the first pager state even if images
  // changes later.
  val pagerStateHolder = remember {
    PagerStateHolder(state)
  }
  val zoomablePagerState = remember {
    ZoomablePagerState(pagerStateHolder)
  }
  // The effect restarts on every page change; a null current page reports nothing.
  LaunchedEffect(zoomablePagerState.currentPage) {
    zoomablePagerState.currentPage?.let { onPageChange(it) }
  }
  // This no-op is remembered once; the lambda passed to ZoomablePager only calls it, so that
  // action does nothing.
  val defaultAction: () -> Unit = remember { {} }
  ZoomablePager(
    null,
    zoomablePagerState,
    0.dp,
    0,
    null,
    false,
    { defaultAction() },
  ) { page ->
    val image = images[page]
    val builder = ImageRequest.Builder(LocalContext.current)
    val headers = NetworkHeaders.Builder()
    // Only the first value of each header list is set on the builder.
    val extraHeaders = mapOf("referer" to listOf("wallpaper.image.referer.example"))
    extraHeaders.forEach { (k, v) -> headers[k] = v.first() }
    // Load the image at its original size so it can be zoomed
    builder.data(image).httpHeaders(headers.build()).size(coil3.size.Size.ORIGINAL)
    val painter =
      rememberAsyncImagePainter(
        model = builder.build(),
        contentScale = ContentScale.Fit,
      )
    // intrinsicSize stays Unspecified until the painter has an image whose size it can report.
    if (painter.intrinsicSize != Size.Unspecified) {
      ZoomableContent(painter.intrinsicSize) {
        WallpaperImage(
          painter,
          onTap,
        )
      }
    } else {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // This animation covers every state without a size, including loading.
        LottieLoading()
      }
    }
  }
}
