// Koin's defaultExtras (org.koin.viewmodel) under its minified name.
package J6

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.defaultExtras

object a_2 {
    fun a(owner: ViewModelStoreOwner): CreationExtras = defaultExtras(owner)
}
