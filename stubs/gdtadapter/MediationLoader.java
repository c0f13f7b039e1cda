// Stand-in for the CSJ mediation SDK's ad loader as the GDT adapter reports to it.
package gdtadapter;

import android.util.SparseArray;

import java.util.function.Function;

public class MediationLoader {
    public boolean clientBidding;
    public boolean multiBidding;
    public Object loadedAd;
    public int failedCode;
    public String failedMessage;

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    public void notifyAdSuccess(Object ad, Function<SparseArray<Object>, Object> callback) {
        loadedAd = ad;
    }

    public void notifyAdFailed(int code, String message) {
        failedCode = code;
        failedMessage = message;
    }
}
