// Stand-in for Coil's shared bitmap paint (internal there).
package r

import android.graphics.Paint

object o_2 {
    @JvmField
    val a = Paint(Paint.FILTER_BITMAP_FLAG)
}
