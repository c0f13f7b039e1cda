package app.network.plugin

object PluginFactory : () -> PluginState {
    /**
     * Each call builds a new PluginState, so configs never share one handler.
     */
    override fun invoke(): PluginState {
        val clientCallLoggingConfig = PluginState()
        clientCallLoggingConfig.handler = PluginInterceptor(2, null)
        return clientCallLoggingConfig
    }

}
