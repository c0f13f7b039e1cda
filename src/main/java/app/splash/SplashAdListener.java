/*
 * Relays splash-ad SDK callbacks to two app-side callbacks, each of which receives a SparseArray
 * of event data. Load results from onADLoaded and onNoAD go to the session's callback. Display
 * events such as click, exposure, dismiss and zoom-out go to the callback on session.adInfo, which
 * onADLoaded creates. Until a load succeeds, adInfo is null, so display events that arrive earlier
 * are logged and dropped.
 */
package app.splash;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import app.util.ComposeNodeHelper;
import app.adsdk.util.AdSdkHelper;

/**
 * 开屏广告加载结果的回调接口
 */
public final class SplashAdListener implements SplashADZoomOutListener {

    public final SplashAdSession session;

    /**
     * The session is shared state: this listener reads its callbacks and splashAd and writes its
     * adInfo.
     */
    public SplashAdListener(SplashAdSession session) {
        this.session = session;
    }

    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    @Override
    public void onADClicked() {
        AdSdkHelper.logDebug("onADClicked");
        SplashAdInfo info = session.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray<>();
            // The helper is given event code 60004 and the same two keys, -99999987 and -99999985,
            // that onADLoaded writes by hand.
            ComposeNodeHelper.putEvent(60004, array, -99999987, -99999985, Void.class);
            info.callback.apply(array);
        }
    }

    @Override
    public void onADDismissed() {
        AdSdkHelper.logDebug("onADDismissed");
        SplashAdInfo info = session.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray<>();
            ComposeNodeHelper.putEvent(60013, array, -99999987, -99999985, Void.class);
            info.callback.apply(array);
        }
    }

    @Override
    public void onADExposure() {
        AdSdkHelper.logDebug("onADExposure");
        SplashAdInfo info = session.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray<>();
            ComposeNodeHelper.putEvent(60009, array, -99999987, -99999985, Void.class);
            info.callback.apply(array);
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        AdSdkHelper.logDebug("onADLoaded expireTimestamp = " + expireTimestamp);
        // With no session callback nothing is built, so adInfo stays null and later display events
        // are dropped as well.
        if (session.callback != null) {
            // Creates adInfo only once, so a repeated load keeps and resends the existing object
            // along with any callback already set on it.
            if (session.adInfo == null) {
                SplashAD splashAd = session.splashAd;
                SplashAdInfo info = new SplashAdInfo();
                info.splashAd = splashAd;
                info.session = session;
                session.adInfo = info;
            }
            // key -99999987 carries the event code
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            // Besides code 60000, the payload holds the shared adInfo under 50005 and the boxed
            // expire timestamp under 50012.
            array.put(50005, session.adInfo);
            array.put(50012, expireTimestamp);
            session.callback.apply(array);
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onNoAD(AdError adError) {
        AdSdkHelper.logDebug("onNoAD adError = " + adError);
        // A failure reports code 60001 with the error wrapped in AdErrorInfo under 50006. It never
        // creates adInfo, so the display callbacks stay unreachable.
        if (session.callback != null) {
            SparseArray array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorInfo(adError));
            session.callback.apply(array);
        }
    }

    @Override
    public void onZoomOut() {
        AdSdkHelper.logDebug("onZoomOut");
        SplashAdInfo info = session.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray<>();
            ComposeNodeHelper.putEvent(60015, array, -99999987, -99999985, Void.class);
            info.callback.apply(array);
        }
    }

    @Override
    public void onZoomOutPlayFinish() {
        AdSdkHelper.logDebug("onZoomOutPlayFinish");
        SplashAdInfo info = session.adInfo;
        if (info != null && info.callback != null) {
            SparseArray array = new SparseArray<>();
            ComposeNodeHelper.putEvent(60014, array, -99999987, -99999985, Void.class);
            info.callback.apply(array);
        }
    }
}
