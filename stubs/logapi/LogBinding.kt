// Stand-in for slf4j's LoggerFactory provider lookup and name-mismatch switch (package-private in slf4j).
package logapi

import org.slf4j.LoggerFactory

object LogBinding {
    @JvmField
    val detectNameMismatch: Boolean = java.lang.Boolean.getBoolean("slf4j.detectLoggerNameMismatch")

    @JvmStatic
    fun provider(): LogBinding = this

    fun factory(): LogBinding = this

    fun getNamed(name: String): NamedLog = NamedLog(LoggerFactory.getLogger(name))
}
