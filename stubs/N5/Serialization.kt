// Stand-in for kotlinx.serialization's UnknownFieldException, which the library keeps internal, under its minified name.
package N5

import kotlinx.serialization.SerializationException

/** UnknownFieldException, which the library keeps internal. */
class o_2(index: Int) : SerializationException("An unknown field for index $index")
