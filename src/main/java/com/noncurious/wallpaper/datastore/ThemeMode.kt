package com.noncurious.wallpaper.datastore

/**
 * The stored theme setting. Light and Dark fix the palette; System follows the device.
 */
enum class ThemeMode {
    Light,
    System,
    Dark,
}
