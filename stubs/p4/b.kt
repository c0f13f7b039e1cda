// Alias: Ktor's ClientPluginBuilder under its minified name.
package p4

typealias b = io.ktor.client.plugins.api.ClientPluginBuilder<*>
