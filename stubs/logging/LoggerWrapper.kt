// Stand-in: Ktor's MessageLengthLimitingLogger over a delegate, under the name the first commit uses.
package logging

import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.MessageLengthLimitingLogger

fun LoggerWrapper(delegate: Logger): Logger = MessageLengthLimitingLogger(delegate = delegate)
