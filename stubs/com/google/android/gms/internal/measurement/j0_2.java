// Stand-in for the measurement SDK's event listener proxy under its minified name.
package com.google.android.gms.internal.measurement;

import eventlisteners.EventCallback;

public class j0_2 {
    public final EventCallback callback;

    public j0_2(EventCallback callback) {
        this.callback = callback;
    }
}
