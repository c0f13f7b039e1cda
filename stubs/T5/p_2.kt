// Stand-in for kotlinx.serialization.json's internal JsonDecodingException.
package T5

import kotlinx.serialization.SerializationException

class p_2(message: String, @Suppress("UNUSED_PARAMETER") flags: Int) : SerializationException(message)
