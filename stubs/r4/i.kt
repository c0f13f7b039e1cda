// Alias: Ktor's LoggingConfig under its minified name; c is its logger, e_3 its level.
package r4

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig

typealias i = LoggingConfig

var LoggingConfig.c: Logger
    get() = logger
    set(value) {
        logger = value
    }

var LoggingConfig.e_3: LogLevel
    get() = level
    set(value) {
        level = value
    }
