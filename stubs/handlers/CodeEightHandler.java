// Stand-in for the ad SDK test tools' full-screen video test ad; loads and shows as the base test ad does.
package handlers;

import com.google.android.gms.internal.measurement.h2_2;

public class CodeEightHandler extends h2_2 {
    public CodeEightCallback callback;
}
