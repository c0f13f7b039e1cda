// Stand-in for Lottie's PathKeyframeAnimation under its minified name (it takes an untyped list).
package K

import android.graphics.PointF
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.value.Keyframe

@Suppress("UNCHECKED_CAST")
class k(keyframes: List<*>) : PathKeyframeAnimation(keyframes as List<Keyframe<PointF>>)
