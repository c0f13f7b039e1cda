// Stand-in for an unidentified library's state holder.
package app.state

open class StateHolder
