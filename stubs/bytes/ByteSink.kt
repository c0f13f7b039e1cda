// Alias: kotlinx-io's Buffer under the name the first commit uses.
package bytes

typealias ByteSink = kotlinx.io.Buffer
