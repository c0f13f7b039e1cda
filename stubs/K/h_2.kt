// Stand-in for an R8-merged class of Lottie keyframe animations; kind 1 is PointKeyframeAnimation.
package K

import android.graphics.PointF
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.value.Keyframe

@Suppress("UNCHECKED_CAST")
class h_2(keyframes: List<*>, @JvmField val kind: Int) : PointKeyframeAnimation(keyframes as List<Keyframe<PointF>>)
