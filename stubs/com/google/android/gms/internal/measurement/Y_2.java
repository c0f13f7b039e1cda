// Stand-in for the measurement SDK's merged worker runnable; kind 3 registers a listener proxy with the service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public class Y_2 implements Runnable {
    public final m0_2 client;
    public final j0_2 listener;
    public final int kind;

    public Y_2(m0_2 client, j0_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (client.f != null) {
            try {
                client.f.registerOnMeasurementEventListener(listener);
            } catch (RemoteException e) {
                Log.w("FA", "Failed to register event listener", e);
            }
        }
    }
}
