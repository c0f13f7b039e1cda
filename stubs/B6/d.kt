// Stand-in for an unidentified library object an R8-merged holder is built from (it keeps none of it).
package B6

open class d
