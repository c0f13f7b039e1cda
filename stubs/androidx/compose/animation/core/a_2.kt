// Stand-in for an R8 outline class filed under Compose's package: string concatenations.
package androidx.compose.animation.core

object a_2 {
    @JvmStatic
    fun s(first: String, second: String): String = first + second

    @JvmStatic
    fun t(first: String, second: String?, third: String): String = first + second + third

    @JvmStatic
    fun v(builder: StringBuilder, first: String, second: String): String = builder.append(first).append(second).toString()
}
