/*
 * Opens the tag detail screen for the captured RecommendTag from the captured activity and passes
 * the start result to NavigationUtils.handleResult.
 */
package recommend.detail;

import android.app.Activity;

import com.noncurious.wallpaper.android.ui.screen.tag.TagDetailActivity;

import navigation.NavigationUtils;
import wallpaper.model.RecommendTag;

public final class TagDetailLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * There are five branches, for kinds 0 to 3 and the default, and each runs the same launch, so
     * this value never changes the outcome.
     */
    public final int kind;
    public final Activity activity;
    public final RecommendTag recommendTag;

    public TagDetailLaunchAction(Activity activity, RecommendTag recommendTag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.recommendTag = recommendTag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With a null activity nothing starts and handleResult is skipped, but Unit is
                // still returned, so the caller sees no difference.
                if (this.activity != null) {
                    NavigationUtils.handleResult(TagDetailActivity.Companion.startActivity(this.activity, this.recommendTag));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (this.activity != null) {
                    NavigationUtils.handleResult(TagDetailActivity.Companion.startActivity(this.activity, this.recommendTag));
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (this.activity != null) {
                    NavigationUtils.handleResult(TagDetailActivity.Companion.startActivity(this.activity, this.recommendTag));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (this.activity != null) {
                    NavigationUtils.handleResult(TagDetailActivity.Companion.startActivity(this.activity, this.recommendTag));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity != null) {
                    NavigationUtils.handleResult(TagDetailActivity.Companion.startActivity(this.activity, this.recommendTag));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
