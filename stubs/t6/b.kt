// Koin's currentKoinScope (org.koin.compose) under its minified name.
package t6

import androidx.compose.runtime.Composable
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

object b {
    @Composable
    fun b(): Scope = currentKoinScope()
}
