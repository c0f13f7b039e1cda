/*
 * Opens the recommend detail screen for the captured Recommend from the captured activity and
 * hands the start result to NavigationUtils.handleResult.
 */
package recommend.detail;

import android.app.Activity;

import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendDetailActivity;

import navigation.NavigationUtils;
import wallpaper.model.Recommend;

public final class RecommendDetailLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Activity activity;
    public final Recommend recommend;

    public RecommendDetailLaunchAction(Activity activity, Recommend recommend, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.recommend = recommend;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so every kind value gives the same launch.
        switch (this.kind) {
            case 0:
                // A null activity makes the call a no-op that still returns Unit: nothing is
                // started and handleResult is not called.
                if (this.activity != null) {
                    NavigationUtils.handleResult(RecommendDetailActivity.Companion.startActivity(this.activity, this.recommend));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity != null) {
                    NavigationUtils.handleResult(RecommendDetailActivity.Companion.startActivity(this.activity, this.recommend));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
