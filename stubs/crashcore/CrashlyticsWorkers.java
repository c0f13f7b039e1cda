// Stand-in for Firebase Crashlytics' worker set (the common worker).
package crashcore;

import java.util.concurrent.Executors;

import app.tasks.SerialExecutor;

public class CrashlyticsWorkers {
    public final SerialExecutor commonWorker = new SerialExecutor(Executors.newSingleThreadExecutor());
}
