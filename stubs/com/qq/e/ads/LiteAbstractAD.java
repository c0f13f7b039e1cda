// Stand-in for the GDT SDK's LiteAbstractAD: a loaded ad with its bid price, shown on an activity.
package com.qq.e.ads;

import android.app.Activity;

import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD implements LADI {
    public final Map<String, Object> extraInfo = new HashMap<>();
    public boolean valid = true;
    public int ecpm;
    public int bidECPM;
    public int winPrice = -1;
    public Activity shownOn;

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setBidECPM(int price) {
        bidECPM = price;
    }

    public int getECPM() {
        return ecpm;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void showAD(Activity activity) {
        shownOn = activity;
    }
}
