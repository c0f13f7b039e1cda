// Stand-in for Compose's Android path measure (internal there); it hands on to Compose's PathMeasure().
package util

import androidx.compose.ui.graphics.PathMeasure

fun PathMeasureWrapper(@Suppress("UNUSED_PARAMETER") pathMeasure: android.graphics.PathMeasure): PathMeasure = PathMeasure()
