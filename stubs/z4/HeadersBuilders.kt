// Stand-ins: Ktor's HeadersBuilder members under their minified names: w checks a value (validateValue, protected in the library), p is the live list of a header's values (private in the library).
package z4

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

fun HeadersBuilder.w(value: String) {
    HttpHeaders.checkHeaderValue(value)
}

fun HeadersBuilder.p(name: String): MutableList<String> = HeaderValues(this, name)

private class HeaderValues(private val headers: HeadersBuilder, private val name: String) : AbstractMutableList<String>() {
    private val values: List<String>
        get() = headers.getAll(name).orEmpty()

    override val size: Int
        get() = values.size

    override fun get(index: Int): String = values[index]

    override fun add(index: Int, element: String) = replace { it.add(index, element) }

    override fun removeAt(index: Int): String {
        val removed = values[index]
        replace { it.removeAt(index) }
        return removed
    }

    override fun set(index: Int, element: String): String {
        val old = values[index]
        replace { it[index] = element }
        return old
    }

    private fun replace(change: (MutableList<String>) -> Unit) {
        val updated = values.toMutableList().also(change)
        headers.remove(name)
        headers.appendAll(name, updated)
    }
}
