// Stand-in for the measurement SDK's AppMeasurementDynamiteService (its runtime, a).
package com.google.android.gms.measurement.internal;

import measurement.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public final MeasurementRuntime a;

    public AppMeasurementDynamiteService(MeasurementRuntime runtime) {
        this.a = runtime;
    }
}
