// Stand-in for Dagger's InstanceFactory (a provider of one instance).
package app.inject

class InstanceFactory(@JvmField val instance: Any?)
