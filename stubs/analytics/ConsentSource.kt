// Stand-in for the measurement SDK's consent sources, each with its one-character code.
package analytics

enum class ConsentSource(@JvmField val code: Char) {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4'),
}
