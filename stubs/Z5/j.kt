// Stand-in for OkHttp's internal ExchangeFinder (find a connection; its route planner) under its minified names.
package Z5

interface j {
    fun a(): r_2
    fun o(): x_2
}
