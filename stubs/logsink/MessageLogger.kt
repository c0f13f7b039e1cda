// Alias: Ktor's client logging Logger.
package logsink

typealias MessageLogger = io.ktor.client.plugins.logging.Logger
