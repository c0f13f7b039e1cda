// Stand-in for the measurement SDK's bundle receiver under its minified name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class M_2 {
    public Bundle received;
}
