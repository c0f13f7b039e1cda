// Stand-in for kotlinx.coroutines' internal MutexImpl with its owner field; locking goes to the served Mutex.
package app.ui.compose

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class OwnerLock : Mutex by Mutex() {
    @Volatile
    @JvmField
    var owner: Any? = null

    companion object {
        val ownerField: AtomicReferenceFieldUpdater<OwnerLock, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnerLock::class.java, Any::class.java, "owner")
    }
}
