// R8 outline that the minifier filed under an SDK package (interact.o): a rounded-corner clip in dp.
package com.bytedance.sdk.component.adexpress.dynamic.interact

import androidx.compose.ui.Modifier

fun Modifier.o(radius: Int): Modifier = a_2.o(this, radius)
