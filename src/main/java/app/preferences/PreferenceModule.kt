package app.preferences

import androidx.datastore.core.DataStore
import app.fling.DiLambda
import D6.a

/**
 * The Koin module of the settings: the Preferences DataStore; AppModules.serviceModule adds the
 * service definitions to it.
 */
val preferenceModule = D6.a_2().also { module ->
    module.a(B6.e(y6.a_2(G6.b.e, DataStore::class, DiLambda(26), y6.c.Singleton)))
}
