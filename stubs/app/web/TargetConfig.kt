// Alias: OkHttp's Address under its invented name.
package app.web

typealias TargetConfig = okhttp3.Address
