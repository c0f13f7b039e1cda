/*
 * Restart callback for two recommend composables. Compose calls invoke with a Composer and a boxed
 * int, and kind decides which screen function is re-run with the captured Recommend and flags.
 * Kind 0 re-runs the topics view, and any other kind re-runs the wallpaper view.
 */
package recommend.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import wallpaper.model.Recommend;

public final class ForwardComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Recommend recommend;
    /**
     * Flags from the original call; bit 0 is ORed in before they go through updateChangedFlags.
     */
    public final int changed;
    public final int kind;

    public ForwardComposable(Recommend recommend, int changed, int kind) {
        this.kind = kind;
        this.recommend = recommend;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                RecommendScreenKt.RecommendTopicsView(this.recommend, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                RecommendScreenKt.RecommendWallpaperView(this.recommend, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
