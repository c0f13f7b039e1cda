// Alias: the GDT native video binder is ads.bridge.AdBridgeHandler (kinds 23 and 24).
package nativebind

typealias NativeBinder = ads.bridge.AdBridgeHandler
