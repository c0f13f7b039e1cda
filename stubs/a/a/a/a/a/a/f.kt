// Stand-in for the attribution SDK's device-info request options (a.a.a.a.a.a.f): keeps what it is given.
package a.a.a.a.a.a

class f(val a: Boolean, val b: Any?, val c: Any?, val d: Any?, val e: Int)
