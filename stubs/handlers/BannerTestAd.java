// Stand-in for the ad SDK test tools' banner test ad; loads and shows as the base test ad does.
package handlers;

import com.google.android.gms.internal.measurement.h2_2;

public class BannerTestAd extends h2_2 {
    public BannerTestAdCallback callback;
}
