// Stand-in for the ad SDK test tools' toast helper: shows the message as the app's toast.
package ui;

import android.content.Context;

import messages.MessageHelper;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        MessageHelper.show(context, message);
    }
}
