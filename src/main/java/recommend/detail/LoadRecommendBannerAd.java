/*
 * Suspend lambda that requests one banner express ad for the given activity and hands the outcome
 * to a listener built from two view-model callbacks. invoke makes a fresh copy through create and
 * runs its body. The body never suspends and returns Unit as soon as the request is started. With
 * no activity it returns without touching the ad SDK.
 */
package recommend.detail;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailViewModel;

import app.ads.ExpressAdLoader;
import app.fling.ClickWrapper;
import app.image.compose.DispatchInvoker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadRecommendBannerAd extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity activity;
    public final RecommendDetailViewModel viewModel;

    public LoadRecommendBannerAd(RecommendDetailViewModel recommendDetailViewModel, Activity activity, Continuation continuation) {
        // Arity 2 matches the Function2 shape: one receiver argument plus the continuation.
        super(2, continuation);
        viewModel = recommendDetailViewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRecommendBannerAd(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadRecommendBannerAd) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        if (activity == null) {
            return unit;
        }
        DispatchInvoker dispatchInvoker = new DispatchInvoker(this.viewModel, 19);
        ClickWrapper clickWrapper = new ClickWrapper(this.viewModel, 23);

        // The accepted express size is 300 by 75, a 4:1 banner shape, and the mediation slot asks
        // for muted playback.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID").setExpressViewAcceptedSize(300f, 75f).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build()).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new ExpressAdLoader(activity, clickWrapper, dispatchInvoker));
        return unit;
    }
}
