// Stand-in for an R8-merged helper class: a is the ad SDK test tools' JS bridge second debug flag.
package U3

object O_2 {
    @JvmField
    var a: Boolean = false
}
