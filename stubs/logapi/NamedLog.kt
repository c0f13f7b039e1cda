// Stand-in for an slf4j Logger as Ktor's default logger uses it (log writes at info level).
package logapi

import org.slf4j.Logger

class NamedLog(@JvmField val logger: Logger) {
    val name: String get() = logger.name

    fun log(message: String) = logger.info(message)
}
