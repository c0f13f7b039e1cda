// Stand-in for Firebase Sessions' registrar (internal there): a and b hand on to the factories of
// the library's own components.
package sessions

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentRegistrar

object FirebaseSessionsRegistrar {
    private val components by lazy {
        (Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar").getDeclaredConstructor().newInstance() as ComponentRegistrar).components
    }

    @JvmStatic
    fun a(container: ComponentContainer): Any? = components[0].factory.create(container)

    @JvmStatic
    fun b(container: ComponentContainer): Any? = components[1].factory.create(container)
}
