/*
 * Turns a choice in an ad's dislike dialog into an AdDismissAction call; cancel and show events do
 * nothing.
 */
package app.ads;

import app.topic.AdDismissAction;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeSelectListener implements TTAdDislike.DislikeInteractionCallback {

    public final AdDismissAction onDislike;

    public DislikeSelectListener(AdDismissAction onDislike) {
        this.onDislike = onDislike;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Fires for every selection alike, since the chosen position, value and enforce flag are
        // dropped.
        onDislike.invoke();
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onShow() {}
}
