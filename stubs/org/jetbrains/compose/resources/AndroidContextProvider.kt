// Stand-in for Compose Multiplatform resources' context holder (internal there, and the library is
// not in the build): the application context, once a host sets it.
package org.jetbrains.compose.resources

import android.content.Context

object AndroidContextProvider {
    @JvmField
    var a: Context? = null
}
