/*
 * Builds a new PluginState on each call, with a PluginInterceptor as handler.
 */
package app.network.plugin

object PluginFactory : () -> PluginState {
    override fun invoke(): PluginState {
        val config = PluginState()
        config.handler = PluginInterceptor(2, null)
        return config
    }

}
