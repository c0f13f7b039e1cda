// Stand-in for Firebase's JsonValueObjectEncoderContext: h adds a value to the JSON written to b.
package J2

import java.io.Writer
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class e(writer: Writer, objectEncoders: Map<*, *>, valueEncoders: Map<*, *>, fallbackEncoder: Any?, ignoreNullValues: Boolean) {
    @JvmField
    val b: Writer = writer

    fun h(value: Any?): e {
        val wrapped = JSONObject.wrap(value)
        b.write(if (wrapped is String) JSONObject.quote(wrapped) else wrapped?.toString() ?: "null")
        return this
    }

    fun j() {}
}
