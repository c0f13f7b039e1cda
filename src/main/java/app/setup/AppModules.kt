package app.setup

import app.fling.DiLambda
import app.service.DataStoreService
import app.service.PreferenceService
import app.settings.SettingsRepository
import D6.a

object AppModules {
    /**
     * Built once, when AppModules is first used, by running kind 5 on a new D6.a_2.
     */
    val dataModule= D6.a_2().also { SetupBlock(5).invoke(it) }
    /**
     * The view models, built by running kind 6 on a new D6.a_2.
     */
    val viewModelModule = D6.a_2().also { SetupBlock(6).invoke(it) }
    /**
     * Because also returns its receiver, serviceModule is PreferenceService.module itself. The two
     * definitions below are added to that module.
     */
    val serviceModule=PreferenceService.module.also { module ->
        module.a(
            B6.e(
                y6.a_2(
                    G6.b.e,
                    s5.x_2::class,
                    DiLambda(12),
                    y6.c.Singleton)))
        module.a(
            B6.e(
                y6.a_2(
                    G6.b.e,
                    DataStoreService::class,
                    DiLambda(13),
                    y6.c.Singleton)))
    }
}
