// Stand-in for Firebase Crashlytics' thread check before crash handling (any thread is accepted).
package guard;

public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void check() {
    }
}
