// Stand-in for a generated provider of the application context (what the package-name provider reads).
package ad.bridge

import android.content.Context
import javax.inject.Provider

class ContextHolder(@JvmField val context: Context) : Provider<Context> {
    override fun get(): Context = context
}
