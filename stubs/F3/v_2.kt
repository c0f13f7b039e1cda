// Alias: haze's HazeTint under its minified name.
package F3

typealias v_2 = dev.chrisbanes.haze.HazeTint
