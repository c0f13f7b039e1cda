// Alias: compottie's LottieCompositionSpec.JsonString under its minified name.
package H3

typealias c = io.github.alexzhirkevich.compottie.LottieCompositionSpec.JsonString
