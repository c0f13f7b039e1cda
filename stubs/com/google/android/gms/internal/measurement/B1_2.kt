// Stand-in for an R8-merged helper class filed under the measurement SDK's package; each member
// hands on to the served library call it replaced.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.android.gms.internal.measurement

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

object B1_2 {
    /** kotlinx.serialization's internal serializersForParameters. */
    @JvmStatic
    fun s(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        @Suppress("UNCHECKED_CAST")
        module.serializersForParameters(types as List<KType>, failOnMissing)

    /** kotlinx.serialization's internal parametrizedSerializerOrNull. */
    @JvmStatic
    fun m(clazz: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> KClassifier?): KSerializer<Any>? =
        @Suppress("UNCHECKED_CAST")
        (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers, elementClassifier) as KSerializer<Any>?
}
