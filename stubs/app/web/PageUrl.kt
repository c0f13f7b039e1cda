// Alias: OkHttp's HttpUrl under its invented name.
package app.web

typealias PageUrl = okhttp3.HttpUrl
