// Stand-in for OkHttp's internal RoutePlanner under its minified name.
package Z5

interface x_2
