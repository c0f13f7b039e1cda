// Alias: OkHttp's HTTP/2 error codes under their minified name.
package c6

typealias b = okhttp3.internal.http2.ErrorCode
