// Stand-in for navigation's internal route-with-arguments step (R8 name a): appends one argument's values to the route.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:JvmName("RouteArgsStandIn")

package androidx.navigation.serialization

import androidx.navigation.NavType

internal fun a(argMap: Map<*, *>, builder: RouteBuilder<*>, index: Int, argName: String, navType: NavType<*>) {
    builder.appendArg(index, argName, navType as NavType<Any?>, argMap[argName] as List<String>)
}
