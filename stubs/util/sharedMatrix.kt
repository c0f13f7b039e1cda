// Stand-in for a shared matrix of Compose's path measure, whose first read creates it.
package util

import android.graphics.Matrix

val sharedMatrix: Matrix by lazy { Matrix() }
