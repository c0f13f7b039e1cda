// Stand-in for javax.inject's Provider.
package app.inject

interface InstanceProvider {
    fun get(): Any
}
