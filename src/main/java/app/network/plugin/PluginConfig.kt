package app.network.plugin

/**
 * PluginInstallHandler forwards each call through context.d.
 */
class PluginConfig(val context: K4.f) {

}
