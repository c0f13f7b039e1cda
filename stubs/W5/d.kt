// Alias: OkHttp's thread factory (a java.util.concurrent.ThreadFactory) under its minified name.
package W5

typealias d = java.util.concurrent.ThreadFactory
