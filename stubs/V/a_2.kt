// Stand-in for Lottie's Keyframe under its minified name; c is isStatic.
package V

import com.airbnb.lottie.value.Keyframe

open class a_2(value: Any?) : Keyframe<Any?>(value) {
    fun c(): Boolean = isStatic
}
