// Alias: the CSJ mediation GDT adapter's interstitial loader under the name its media listener uses.
package gdtloader

typealias InterstitialMediaLoader = InterstitialLoader
