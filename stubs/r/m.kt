// Stand-in for Coil's EXIF input stream (internal there): a stream ExifInterface reads.
package r

import java.io.FilterInputStream
import java.io.InputStream

class m(stream: InputStream) : FilterInputStream(stream)
