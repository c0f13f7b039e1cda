// Stand-in for DataStore's file-to-path lambda (R8 name a_2): the file the producer gives, as an absolute okio Path.
package s6

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

class a_2(private val produceFile: () -> File, val kind: Int) : () -> Path {
    override fun invoke(): Path = produceFile().absoluteFile.toOkioPath()
}
