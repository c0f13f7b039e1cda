// Stand-in for Lottie's AnimatableValue under minified member names; the real members hand on to them.
package O

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe

@Suppress("UNCHECKED_CAST")
interface f : AnimatableValue<Any?, Any?> {
    fun d(): List<*>
    fun q(): BaseKeyframeAnimation<*, *>
    fun s(): Boolean

    override fun getKeyframes(): List<Keyframe<Any?>> = d() as List<Keyframe<Any?>>
    override fun isStatic(): Boolean = s()
    override fun createAnimation(): BaseKeyframeAnimation<Any?, Any?> = q() as BaseKeyframeAnimation<Any?, Any?>
}
