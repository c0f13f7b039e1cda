// Stand-in for Crashlytics' core (internal there): the controller's user data, whose user id is
// written to disk on the disk worker.
package crash

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicMarkableReference

class CrashCore(@JvmField val session: Session) {
    class Session(@JvmField val userData: UserData)

    class UserData(@JvmField val workers: Workers) {
        @JvmField
        val userId = AtomicMarkableReference<String?>(null, false)

        /** The user id last written to disk. */
        @Volatile
        var storedUserId: String? = null
    }

    class Workers(@JvmField val diskWorker: ExecutorService = Executors.newSingleThreadExecutor())
}
