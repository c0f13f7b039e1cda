// Stand-in for OkHttp's internal RoutePlanner.Plan under its minified names (f connect TCP, c connect TLS, a handle success).
package Z5

interface w_2 {
    fun isReady(): Boolean
    fun f(): v_2
    fun c(): v_2
    fun a(): r_2
}
