// Stand-in for an R8-merged helper class; b and c are kotlinx.serialization.json's private
// checks that a serializer runs under the Json format; a (flag and log) and e are the ad SDK test
// tools' JS bridge (JsBridge2) debug log.
package U3

import android.util.Log
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object N_2 {
    @JvmStatic
    fun b(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")

    @JvmStatic
    fun c(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")

    @JvmField
    var a: Boolean = false

    @JvmStatic
    fun a(message: String) {
        if (a) Log.d("JsBridge2", message)
    }

    @JvmStatic
    fun e(message: String) {
        if (a) Log.e("JsBridge2", message)
    }
}
