package app.ui.action

/**
 * A click that runs [callback]. The kind only tells the call sites apart; every kind runs it the
 * same way.
 */
class CallbackAction(private val callback: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
