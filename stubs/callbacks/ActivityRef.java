// Stand-in for the ad SDK test tools' reference to its page.
package callbacks;

import android.app.Activity;

public class ActivityRef {
    public Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
