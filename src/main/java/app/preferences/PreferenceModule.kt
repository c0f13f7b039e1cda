package app.preferences

import androidx.datastore.core.DataStore
import app.fling.DiLambda
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

/**
 * The Koin module of the settings: the Preferences DataStore; AppModules.serviceModule adds the
 * service definitions to it.
 */
@OptIn(KoinInternalApi::class)
val preferenceModule = Module().also { module ->
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(G6.b.e, DataStore::class, null, DiLambda(26), Kind.Singleton)))
}
