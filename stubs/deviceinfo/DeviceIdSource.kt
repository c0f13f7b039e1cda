// Stand-in for ByteDance's device-id source.
package deviceinfo

fun interface DeviceIdSource {
    fun getDeviceId(): String?
}
