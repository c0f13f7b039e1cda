package util

import android.net.Uri

/**
 * The address of an image scaled to the given width, for thumbnails; the full image keeps its
 * own address.
 */
fun imageUrlForWidth(width: Int, url: String): Any =
    Uri.parse(url).buildUpon().appendQueryParameter("width", width.toString()).build().toString()
