// Stand-in for a library object's pending flag, which a background task clears.
package ad.bridge

class PendingFlag {
    @JvmField
    var pending: Boolean = true
}
