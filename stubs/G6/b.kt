// Alias: Koin's ScopeRegistry under its minified name; e is the root scope's qualifier, which Koin keeps internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G6

import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry

object b {
    val e: StringQualifier = ScopeRegistry.rootScopeQualifier
}
