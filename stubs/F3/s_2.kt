// Alias: haze's HazeState under its minified name.
package F3

typealias s_2 = dev.chrisbanes.haze.HazeState
