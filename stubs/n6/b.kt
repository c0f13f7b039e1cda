// Stand-in for Compose resources' Android resource reader (R8 name b): a is the reader, b_2 its lazily read AssetManager of the running application.
package n6

import android.app.ActivityThread
import android.content.res.AssetManager

class b private constructor() {
    @JvmField
    val b_2: Lazy<AssetManager> = lazy { ActivityThread.currentApplication().assets }

    companion object {
        @JvmField
        val a = b()
    }
}
