// Stand-in for an R8-merged class of Crashlytics' runnables; kind 8 writes the user id to disk.
package tasks

import crash.CrashCore

class IndexedTask(private val userData: CrashCore.UserData, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        userData.storedUserId = userData.userId.reference
    }
}
