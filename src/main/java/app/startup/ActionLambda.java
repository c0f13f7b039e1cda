/*
 * Bundles an Activity with an integer kind so that one Function0 class can serve as the callback
 * for several unrelated UI actions. When invoked, it switches on kind and acts on the held
 * activity: it can close the activity or its task, start a mediation ad preload, open the settings
 * screen through NavigationUtils, or launch an ACTION_VIEW intent for a fixed web address. Both
 * fields are final, so a given instance performs the same action on every call.
 */
package app.startup;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.noncurious.wallpaper.android.ui.screen.setting.SettingActivity;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import navigation.NavigationUtils;

import java.util.List;

/**
 * One lambda type for many actions. Kind picks the branch, every branch returns Unit.INSTANCE, and a null
 * activity makes a branch do nothing.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Kinds 0 to 9 have their own branches. Any other value, including a negative one, reaches
     * default, which calls finish() just as kinds 2, 7, 8 and 9 do.
     */
    public final int kind;
    public final Activity activity;

    /**
     * Note the argument order: the activity comes first and the kind second. ComposableRouter's
     * constructor takes its int flags before kind.
     */
    public ActionLambda(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind selects which action this lambda performs
        switch (kind) {
            case 0:
                if (activity != null) {
                    // finishAffinity also closes the activities below this one in the task that
                    // share its affinity. Kind 0 therefore exits the whole stack, while kind 2
                    // closes only the current screen.
                    activity.finishAffinity();
                }
                return Unit.INSTANCE;
            case 1:
                if (activity != null) {
                    Logger logger = Logger.Companion;
                    String tag = logger.getTag();
                    Severity severity = Severity.Debug;
                    // The message is logged only when the configured minimum severity is Debug or
                    // lower. For example, with a minimum of Info, compareTo is positive and the
                    // log is skipped. The preload below runs either way.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, null, "\u9884\u52a0\u8f7d\u5e7f\u544a");
                    }
                    // The slot is built with builder defaults. The code id reaches the SDK through
                    // the separate list in the request info, not through the slot.
                    AdSlot slot = new AdSlot.Builder().build();
                    List codeIds = CollectionsKt.listOf("YOUR_CODE_ID");
                    MediationPreloadRequestInfo info = new MediationPreloadRequestInfo(7, slot, codeIds);
                    // A single request info is wrapped in a list and preloaded against the
                    // activity. The numeric arguments are passed exactly as written.
                    TTAdSdk.getMediationManager().preload(activity, CollectionsKt.listOf(info), 2, 2);
                }
                return Unit.INSTANCE;
            case 2:
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 3:
                if (activity != null) {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    // navigate receives the intent paired with the activity that should start it,
                    // so it can perform the launch itself.
                    NavigationUtils.navigate(new Pair<>(intent, activity));
                }
                return Unit.INSTANCE;
            case 4: {
                // The intent is built even when activity is null, and only the startActivity call
                // is guarded. If no installed app handles ACTION_VIEW for this URI, startActivity
                // throws ActivityNotFoundException, and nothing here catches it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://beian.miit.gov.cn/"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/wallpaper/privacy"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/wallpaper/usage"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 7:
                if (activity != null) {
                    // Kinds 7, 8 and 9 repeat kind 2's behaviour. Changing one of these branches
                    // leaves the others as they are.
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 8:
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 9:
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
