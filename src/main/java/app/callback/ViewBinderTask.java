/*
 * Carries everything needed to register an ad's views and performs that registration on whichever
 * thread runs it. The kind picks the holder type adapterFunction is cast to, and data is converted
 * through the adapter bridge into a MediationViewBinder before registerViews receives the
 * activity, container, the three view lists and that binder.
 */
package app.callback;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import java.util.List;

public final class ViewBinderTask implements Runnable {
    public final AdnAdapterBaseFunction adapterFunction;
    public final Activity activity;
    /**
     * The three lists reach registerViews unchanged, in the order click, creative, extra.
     */
    public final List clickViews;
    public final ViewGroup container;
    public final List creativeViews;
    /**
     * Never used as is; each branch first passes it through covertToFunction and
     * ViewBinders.fromFunction to get the binder.
     */
    public final Object data;
    public final List extraViews;
    /**
     * 0 expects an AdHolder, 1 a RecommendContentLambda, any other value a ViewAdHolder; a
     * mismatch with adapterFunction's real type throws ClassCastException in run().
     */
    public final int kind;

    public ViewBinderTask(AdnAdapterBaseFunction adnAdapterBaseFunction,

                   Activity activity,
                   ViewGroup viewGroup,
                   List clickViews,

                   List creativeViews,
                   List extraViews,
                   Object data,

                   int kind) {
        this.kind = kind;
        this.adapterFunction = adnAdapterBaseFunction;
        this.activity = activity;
        this.container = viewGroup;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.extraViews = extraViews;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdHolder adHolder = (AdHolder) this.adapterFunction;
                MediationViewBinder adBinder = ViewBinders.fromFunction(AdnAdapterBridgeWrapper.covertToFunction(this.data));
                adHolder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.extraViews, adBinder);
                return;
            case 1:
                RecommendContentLambda recommendContentLambda = (RecommendContentLambda) this.adapterFunction;
                MediationViewBinder contentBinder = ViewBinders.fromFunction(AdnAdapterBridgeWrapper.covertToFunction(this.data));
                recommendContentLambda.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.extraViews, contentBinder);
                return;
            default:
                ViewAdHolder viewAdHolder = (ViewAdHolder) this.adapterFunction;
                MediationViewBinder viewBinder = ViewBinders.fromFunction(AdnAdapterBridgeWrapper.covertToFunction(this.data));
                viewAdHolder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.extraViews, viewBinder);
                return;
        }
    }
}
