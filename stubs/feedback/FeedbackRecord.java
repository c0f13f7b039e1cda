// Stand-in for the ad SDK test tools' feedback upload callback: keeps the outcome and tells the page.
package feedback;

import android.widget.Toast;

import com.bytedance.tools.ui.FeedBackActivity;

public class FeedbackRecord {
    public final int kind;
    public final FeedBackActivity activity;
    public final String recordId;
    public String response;
    public int failureCode;
    public String failureMessage;

    public FeedbackRecord(int kind, FeedBackActivity activity, boolean unused, String recordId) {
        this.kind = kind;
        this.activity = activity;
        this.recordId = recordId;
    }

    public void onSuccess(String response) {
        this.response = response;
        notifyPage("feedback sent");
    }

    public void onFailure(int code, String message) {
        failureCode = code;
        failureMessage = message;
        notifyPage("feedback failed: " + message);
    }

    private void notifyPage(String message) {
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
        }
    }
}
