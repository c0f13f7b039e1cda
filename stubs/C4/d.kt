// Stand-in for a type of a library the code does not name; only the member called here.
package C4

interface d : e {
    fun e(): Any?
}
