// Alias: Lottie's BaseKeyframeAnimation under its minified name.
package K

typealias e = com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<*, *>
