// Stand-in for kotlinx-datetime's number span parser operation (internal): what it still has to parse.
package I5

class g(private val pending: String) {
    fun b(): String = pending
}
