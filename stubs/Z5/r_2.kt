// Stand-in for OkHttp's internal RealConnection under its minified name (its socket).
package Z5

class r_2(@JvmField val socket: java.net.Socket?)
