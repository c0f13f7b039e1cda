// Stand-in for the CSJ mediation GDT adapter's native express ad, which reports clicks and shows.
package app.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class NativeExpressAd extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    private void notifyEvent(int event) {
        if (mGMAd != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, event);
            array.put(-99999985, Void.class);
            mGMAd.apply(array);
        }
    }
}
