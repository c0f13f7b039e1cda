// Stand-in for androidx.fragment's FragmentStrictMode (absent from the fragment version the build
// uses): a policy's listener hears of each violation; the penalty of death logs and throws it.
package androidx.fragment.app.strictmode

import android.util.Log

object FragmentStrictMode {
    fun interface OnViolationListener {
        fun onViolation(violation: Violation)
    }

    class Policy(val listener: OnViolationListener?)

    /** The penalty of death: the violation is logged, then thrown. */
    @JvmStatic
    fun a(fragmentName: String, violation: Violation) {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
        throw violation
    }

    /** The policy's listener hears of the violation. */
    @JvmStatic
    fun b(policy: Policy, violation: Violation) {
        policy.listener?.onViolation(violation)
    }
}
