// Alias: the CSJ mediation GDT adapter's native ad object under its minified name.
package b3

typealias d = gdtloader.NativeAdWrapper
