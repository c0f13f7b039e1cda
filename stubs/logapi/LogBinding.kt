// Stand-in for slf4j's LoggerFactory name-mismatch switch (package-private in slf4j).
package logapi

object LogBinding {
    @JvmField
    val detectNameMismatch: Boolean = java.lang.Boolean.getBoolean("slf4j.detectLoggerNameMismatch")
}
