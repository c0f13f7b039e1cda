// Stand-in: Koin's BeanDefinition constructor under its minified name, taking the definition where the first commit passes it (no qualifier of its own).
@file:JvmName("BeanDefinitions")

package y6

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Kind,
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, null, { parameters -> definition(this, parameters) }, kind)
