// Alias: Ktor's ByteReadChannel under its minified name; e is isClosedForRead.
package io.ktor.utils.io

typealias t_2 = ByteReadChannel

fun ByteReadChannel.e(): Boolean = isClosedForRead
