// Stand-in: kotlin.Lazy under its minified name, as a type Java sources can name.
package R4

interface o_2<out T> : Lazy<T>
