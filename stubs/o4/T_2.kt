// Alias: Ktor's HttpRequestRetryConfig under its minified name.
package o4

typealias T_2 = io.ktor.client.plugins.HttpRequestRetryConfig
