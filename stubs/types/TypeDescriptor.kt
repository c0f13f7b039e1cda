// Alias: Ktor's TypeInfo under its invented name; isNullable is KType's isMarkedNullable.
package types

import kotlin.reflect.KType

typealias TypeDescriptor = io.ktor.util.reflect.TypeInfo

val KType.isNullable: Boolean get() = isMarkedNullable
