// Stand-in for the measurement SDK's service job that answers a bundle receiver (kind 3: the app id of the snapshot).
package app.callback;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.M_2;

import measurement.ConfigSnapshot;
import measurement.EventSettings;

public class MeasurementTask implements Runnable {
    public final EventSettings settings;
    public final ConfigSnapshot snapshot;
    public final M_2 receiver;
    public final int kind;

    public MeasurementTask(EventSettings settings, ConfigSnapshot snapshot, M_2 receiver, int kind) {
        this.settings = settings;
        this.snapshot = snapshot;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("r", snapshot.appId);
        receiver.received = bundle;
    }
}
