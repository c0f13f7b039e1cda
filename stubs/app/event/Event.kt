// Stand-in for an unidentified library's event.
package app.event

open class Event(@JvmField val name: String)
