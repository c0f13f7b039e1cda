// Stand-in for slf4j's LoggerFactory.getProvider().getLoggerFactory() chain; get hands on to LoggerFactory.
package config

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ConfigRegistry {
    @JvmStatic
    fun getInstance(): ConfigRegistry = this

    fun getSource(): ConfigRegistry = this

    fun get(name: String): Logger = LoggerFactory.getILoggerFactory().getLogger(name)
}
