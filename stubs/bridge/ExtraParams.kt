// Stand-in for the ad SDK test tools' wrapper of the SDK's parameter array.
package bridge

import android.util.SparseArray

class ExtraParams(@JvmField val params: SparseArray<Any?>)
