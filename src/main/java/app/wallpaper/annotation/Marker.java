/*
 * Empty annotation type with no elements, kept at class-file retention by default.
 */
package app.wallpaper.annotation;

public @interface Marker {
}
