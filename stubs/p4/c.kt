// Stand-in for Coil's holder of the application context (internal there).
package p4

class c(@JvmField val b_2: Any?)
