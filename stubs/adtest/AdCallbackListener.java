// Stand-in for the ad SDK test tools' listener of a test ad's load and show callbacks.
package adtest;

import app.splash.AdErrorInfo;

public interface AdCallbackListener {
    void onAdCallback(String callbackValue, AdErrorInfo errorInfo);

    void onLoadCallback(String callbackValue, AdErrorInfo errorInfo);
}
