// Stand-in for the attribution SDK's device-info request (a.a.a.a.b.c): keeps what it is given.
package a.a.a.a.b

import a.a.a.a.a.a.f

class c(val a: f, val b: Boolean)
