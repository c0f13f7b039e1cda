// Stand-in for slf4j's LoggerFactory as its provider lookup and its logger-name-mismatch switch
// (both package-private in slf4j); it hands on to LoggerFactory.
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
