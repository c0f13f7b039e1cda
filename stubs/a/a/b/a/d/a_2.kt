// Stand-in for the attribution SDK's open-udid holder (a.a.b.a.d.a_2).
package a.a.b.a.d

class a_2 {
    companion object {
        @JvmField
        var a: String? = null
    }
}
