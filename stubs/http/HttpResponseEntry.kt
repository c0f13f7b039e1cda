// Stand-in for an entry the code does not name further: it holds the builder it was made with.
package http

class HttpResponseEntry(val builder: V5.u_2)
