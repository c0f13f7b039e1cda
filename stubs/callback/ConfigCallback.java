// Stand-in for the ad SDK test tools' preview config callback, answered by the SDK.
package callback;

import report.AdEvent;

public abstract class ConfigCallback implements AdEvent {
    public abstract void onFailure(int code, String message);

    public abstract void onSuccess(ConfigResult result);
}
