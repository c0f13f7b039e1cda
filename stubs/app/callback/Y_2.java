// Stand-in for the measurement SDK's worker job that logs an event (kind 9) with the logger the handler holds.
package app.callback;

import android.os.Bundle;

import ads.bridge.AdBridgeHandler;
import b2.Y1;

public class Y_2 implements Runnable {
    public final AdBridgeHandler handler;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int kind;

    public Y_2(AdBridgeHandler handler, String appId, String name, Bundle params, int kind) {
        this.handler = handler;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Y1) handler.getTarget()).logged.add(name);
    }
}
