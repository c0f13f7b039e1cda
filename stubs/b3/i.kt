// Alias: the CSJ mediation GDT adapter's error wrapper under its minified name.
package b3

typealias i = app.splash.AdErrorInfo
