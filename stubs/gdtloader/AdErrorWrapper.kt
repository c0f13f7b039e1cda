// Alias: the CSJ mediation GDT adapter's error wrapper, written once as app.splash.AdErrorInfo.
package gdtloader

typealias AdErrorWrapper = app.splash.AdErrorInfo
