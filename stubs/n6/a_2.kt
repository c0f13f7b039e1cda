// Stand-in for Compose resources' instrumentation-context lookup (R8 name a_2): an app run has no instrumentation, so the lookup fails as it does there.
package n6

import android.content.Context

object a_2 {
    @JvmStatic
    fun a(): Context = throw NoClassDefFoundError("androidx/test/platform/app/InstrumentationRegistry")
}
