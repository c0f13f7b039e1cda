// Stand-in for androidx.fragment's strict-mode violation (absent from the fragment version the
// build uses).
package androidx.fragment.app.strictmode

open class Violation(message: String?) : RuntimeException(message)
