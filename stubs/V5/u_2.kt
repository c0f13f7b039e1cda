// Stand-in for an unidentified library builder under its minified name: only the three flags the first commit sets.
package V5

class u_2 {
    @JvmField
    var f: Boolean = false

    @JvmField
    var i: Boolean = false

    @JvmField
    var j: Boolean = false
}
