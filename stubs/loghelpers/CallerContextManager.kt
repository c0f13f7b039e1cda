// Stand-in for slf4j's private Util.ClassContextSecurityManager: the classes on the call stack.
@file:Suppress("DEPRECATION", "removal")

package loghelpers

class CallerContextManager : SecurityManager() {
    public override fun getClassContext(): Array<Class<*>> = super.getClassContext()
}
