// Stand-in name: the CSJ mediation GDT adapter's native list item under its minified name.
package app.splash

typealias g = gdtloader.NativeAdListItem
