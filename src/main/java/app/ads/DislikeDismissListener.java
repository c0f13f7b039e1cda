/*
 * Turns the user's pick in an ad's dislike dialog into a no-argument callback; cancel and show
 * events are ignored.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeDismissListener implements TTAdDislike.DislikeInteractionCallback {

    public final Function0 onDislike;

    public DislikeDismissListener(Function0 onDislike) {
        this.onDislike = onDislike;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        // Runs for any selected reason; position, value and enforce are not passed on.
        onDislike.invoke();
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onShow() {}
}
