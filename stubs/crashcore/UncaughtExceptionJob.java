// Stand-in for Firebase Crashlytics' handling of one uncaught exception on its worker (records it with the controller).
package crashcore;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

public class UncaughtExceptionJob implements Callable<Object> {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settings;

    public UncaughtExceptionJob(CrashController controller, long timestampMillis, Throwable throwable, Thread thread,
                                SettingsProvider settings) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        synchronized (controller.handled) {
            controller.handled.add(throwable);
        }
        return null;
    }
}
