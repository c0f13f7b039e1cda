// Stand-in for a haze value that the code does not name further.
package F3

class g
