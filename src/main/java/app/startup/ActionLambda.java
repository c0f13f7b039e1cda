package app.startup;

import R4.A_2;
import kotlin.Pair;

import S4.t_2;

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
 * One lambda type for many actions. Kind picks the branch, every branch returns A_2.a, and a null
 * activity makes a branch do nothing.
 */
public final class ActionLambda implements g5.a_2 {
    public final int kind;
    public final Activity activity;

    public ActionLambda(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Activity activity = this.activity;
        // kind selects which action this lambda performs
        switch (kind) {
            case 0:
                if (activity != null) {
                    // Finishes this activity and those below it in the task that share its
                    // affinity, not just this one.
                    activity.finishAffinity();
                }
                return A_2.a;
            case 1:
                if (activity != null) {
                    Logger logger = Logger.Companion;
                    String tag = logger.getTag();
                    Severity severity = Severity.Debug;
                    // The message is logged only when the logger's level compares at or below
                    // Debug.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, null, "\u9884\u52a0\u8f7d\u5e7f\u544a");
                    }
                    AdSlot slot = new AdSlot.Builder().build();
                    List codeIds = t_2.o("YOUR_CODE_ID");
                    MediationPreloadRequestInfo info = new MediationPreloadRequestInfo(7, slot, codeIds);
                    TTAdSdk.getMediationManager().preload(activity, t_2.o(info), 2, 2);
                }
                return A_2.a;
            case 2:
                if (activity != null) {
                    activity.finish();
                }
                return A_2.a;
            case 3:
                if (activity != null) {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    // The settings screen opens through NavigationUtils rather than a direct
                    // startActivity call.
                    NavigationUtils.navigate(new Pair<>(intent, activity));
                }
                return A_2.a;
            case 4: {
                // The intent is built before the null check, so it is created even when nothing
                // gets started.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://beian.miit.gov.cn/"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
            case 5: {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://app.example/wallpaper/privacy"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
            case 6: {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://app.example/wallpaper/usage"));
                if (activity != null) {
                    activity.startActivity(intent);
                }
                return A_2.a;
            }
            case 7:
                if (activity != null) {
                    activity.finish();
                }
                return A_2.a;
            // Kinds 2, 7, 8, 9 and any unlisted value all just finish the activity.
            case 8:
                if (activity != null) {
                    activity.finish();
                }
                return A_2.a;
            case 9:
                if (activity != null) {
                    activity.finish();
                }
                return A_2.a;
            default:
                if (activity != null) {
                    activity.finish();
                }
                return A_2.a;
        }
    }
}
