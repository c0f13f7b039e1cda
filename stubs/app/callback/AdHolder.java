// Stand-in for the CSJ mediation GDT adapter's native ad object (wraps a GDT NativeUnifiedADData).
package app.callback;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

public class AdHolder extends MediationBaseAdBridge {
    public NativeUnifiedADData nativeAd;
    public ViewGroup registeredContainer;
    public MediationViewBinder registeredBinder;

    public void registerViews(Activity activity, ViewGroup container, List clickViews, List creativeViews,
                              List extraViews, MediationViewBinder binder) {
        registeredContainer = container;
        registeredBinder = binder;
    }
}
