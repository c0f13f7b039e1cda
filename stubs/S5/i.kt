// Alias: kotlinx.serialization's JsonBuilder under its minified name; a, c, d and e are its first flags in declaration order.
package S5

import kotlinx.serialization.json.JsonBuilder

typealias i = JsonBuilder

var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) {
        encodeDefaults = value
    }

var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }

var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) {
        isLenient = value
    }

var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) {
        prettyPrint = value
    }
