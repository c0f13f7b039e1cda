// Stand-in for a composition-local value the code does not name further.
package ui.locals

object DefaultValue
