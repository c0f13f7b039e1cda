// Koin's resolveViewModel (org.koin.viewmodel) under its minified name, with no key, qualifier or parameters.
package J6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

object b {
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> a(vmClass: KClass<T>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, null)
}
