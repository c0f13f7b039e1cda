// Stand-in for Coil's exception-catching source (internal there): it keeps the read error in b
// and ends the stream, so that BitmapFactory's own error does not hide it.
package r

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class b(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var b: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        b = e
        -1L
    }
}
