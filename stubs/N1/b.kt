// Stand-in for an unidentified two-method library interface (f, and i with an int).
package N1

interface b {
    fun f()
    fun i(value: Int)
}
