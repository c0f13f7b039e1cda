/*
 * Reads the native ad's "request_id" extra-info entry as a string, returning null when the holder
 * has no ad or the entry is missing.
 */
package app.callback;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class RequestIdFetcher implements Callable {
    public final AdHolder ad;

    public RequestIdFetcher(AdHolder ad) {
        this.ad = ad;
    }

    @Override
    public Object call() {
        AdHolder adHolder = this.ad;
        String requestId = null;
        try {
            LADI liteAbstractAD = adHolder.nativeAd;
            if (liteAbstractAD != null) {
                Object value = liteAbstractAD.getExtraInfo().get("request_id");
                if (value != null) {
                    requestId = value.toString();
                }
                return requestId;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}
