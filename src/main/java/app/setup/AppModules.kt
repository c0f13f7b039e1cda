/*
 * Holds the app's three Koin modules. The data and view model modules come from running SetupBlock
 * kinds 5 and 6 on new modules. The service module adds two singleton definitions, each built by a
 * DiLambda, to PreferenceService.module.
 */
package app.setup

import app.fling.DiLambda
import datastore.DataStoreService
import app.preferences.PreferenceService
import app.settings.SettingsRepository
import org.koin.core.module.Module
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory

@OptIn(KoinInternalApi::class)
object AppModules {
    /**
     * Built once, when AppModules is first used, by running kind 5 on a new Module.
     */
    val dataModule= Module().also { SetupBlock(5).invoke(it) }
    /**
     * The view models, built by running kind 6 on a new Module.
     */
    val viewModelModule = Module().also { SetupBlock(6).invoke(it) }
    /**
     * Because also returns its receiver, serviceModule is PreferenceService.module itself, so the
     * CoroutineDispatcher and DataStoreService definitions below are added to that shared module.
     */
    val serviceModule=PreferenceService.module.also { module ->
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    G6.b.e,
                    CoroutineDispatcher::class,
                    null,
                    DiLambda(12),
                    Kind.Singleton)))
        module.indexPrimaryType(
            SingleInstanceFactory(
                BeanDefinition(
                    G6.b.e,
                    DataStoreService::class,
                    null,
                    DiLambda(13),
                    Kind.Singleton)))
    }
}
