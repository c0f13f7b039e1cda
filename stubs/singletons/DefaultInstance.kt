// Stand-in for a singleton the code does not name further.
package singletons

object DefaultInstance
