// Stand-in for SLF4J's LoggerFactory under its minified name: b is the bound provider, whose a is
// its logger factory.
package L6

import org.slf4j.ILoggerFactory
import org.slf4j.LoggerFactory

object d {
    @JvmStatic
    fun b(): Provider = Provider(LoggerFactory.getILoggerFactory())

    class Provider(private val factory: ILoggerFactory) {
        fun a(): ILoggerFactory = factory
    }
}
