// Stand-in for the GDT SDK's NativeADEventListener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();

    void onADExposed();

    void onADError(AdError adError);

    void onADStatusChanged();
}
