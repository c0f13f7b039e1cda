// Stand-in for the attribution SDK's app-unique-id source (a.a.b.a.d.b.b): one random id per process.
package a.a.b.a.d.b

import android.content.Context
import java.util.UUID

object b {

    private val id = UniqueId("uuid", UUID.randomUUID().toString())

    fun a(context: Context): UniqueId? = id

    /** [a] names the source, [b] is the id. */
    class UniqueId(val a: String, val b: String)
}
