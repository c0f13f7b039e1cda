// Alias: the CSJ mediation GDT adapter's native express ad under its minified name.
package a3

typealias l = app.callback.NativeExpressAd
