// Stand-in: Firebase's Qualified.unqualified under the name the first commit uses.
package components

import com.google.firebase.components.Qualified

object MoreButtonClickLambda {
    @JvmStatic
    fun <T> unqualified(type: Class<T>): Qualified<T> = Qualified.unqualified(type)
}
