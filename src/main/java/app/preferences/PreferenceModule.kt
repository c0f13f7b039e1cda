package app.preferences

import org.koin.core.module.Module

/**
 * The Koin module of the settings; AppModules.serviceModule adds the service definitions to it.
 */
val preferenceModule = Module()
