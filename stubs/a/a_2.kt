// Stand-in for a library's equality helper (R8 name a.a_2) that merged comparison lambdas call: numbers are equal by value, anything else by its text.
package a

object a_2 {
    @JvmStatic
    fun b(left: Any?, right: Any?, ignoreCase: Boolean): Boolean =
        if (left is Number && right is Number) {
            left.toDouble() == right.toDouble()
        } else {
            left.toString().equals(right.toString(), ignoreCase)
        }
}
