// Alias: haze's HazeStyle under its minified name.
package F3

typealias t_2 = dev.chrisbanes.haze.HazeStyle
