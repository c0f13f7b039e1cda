// Alias: lottie-compose's cancellation behaviour, for the compottie one under the name the first
// commit uses.
package app.image.compose

typealias LoopMode = com.airbnb.lottie.compose.LottieCancellationBehavior
