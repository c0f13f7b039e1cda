// Stand-in for the ad SDK test tools' reward video test ad; loads and shows as the base test ad does.
package handlers;

import com.google.android.gms.internal.measurement.h2_2;

public class CodeSevenHandler extends h2_2 {
    public CodeSevenCallback callback;
}
