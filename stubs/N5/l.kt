// Stand-in for kotlinx.serialization's element-classifier lambda of its parametrized serializer cache (R8 name l): the classifier of the first type argument.
package N5

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class l(private val types: List<*>, val kind: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
