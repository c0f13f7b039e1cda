// Alias: Ktor's logging LogLevel under its minified name.
package r4

typealias e = io.ktor.client.plugins.logging.LogLevel
