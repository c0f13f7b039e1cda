package app.network.plugin

object ClientPlugin : p4.a_2<suspend PluginConfig.(w4.b) -> Unit> {
    /**
     * block is wrapped in o4.o0_2 and registered on client.h under w4.a_2.i.
     */
    override fun c(
        client: i4.d,
        block: suspend PluginConfig.(w4.b) -> Unit
    ) {
        client.receivePipeline.intercept(
            w4.a_2.i, o4.o0_2(block, null, 7)
        )
    }
}
