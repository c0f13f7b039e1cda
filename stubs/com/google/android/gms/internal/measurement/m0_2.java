// Stand-in for the measurement SDK's client (its registered event listeners, its service and its worker) under its minified name.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class m0_2 {
    public final List<Object> c = Collections.synchronizedList(new ArrayList<>());
    public Service f;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void a(Runnable runnable) {
        worker.execute(runnable);
    }

    /** The measurement service as the client registers listeners with it. */
    public interface Service {
        void registerOnMeasurementEventListener(j0_2 listener) throws RemoteException;
    }
}
