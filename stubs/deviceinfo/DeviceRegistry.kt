// Stand-in for ByteDance's registry of the device-id source (none registered: no id).
package deviceinfo

class DeviceRegistry {
    @JvmField
    var idSource: Any? = DeviceIdSource { null }

    companion object {
        @JvmField
        val instance = DeviceRegistry()
    }
}
