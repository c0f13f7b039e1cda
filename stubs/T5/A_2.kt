// Stand-in for Coil's weak memory cache (internal there): it keeps nothing of its own.
package T5

class A_2(@Suppress("UNUSED_PARAMETER") kind: Int)
