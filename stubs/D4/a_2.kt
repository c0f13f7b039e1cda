// Stand-in for Compose resources' MissingResourceException.
package D4

class a_2(message: String) : Exception(message)
