// Stand-in for Firebase Crashlytics' CurrentTimeProvider.
package app.upload

fun interface TimeSource {
    fun getCurrentTimeMillis(): Long
}
