package recommend.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import wallpaper.model.Recommend;

/**
 * Re-runs a recommend composable with the captured changed flags. Kind 0 re-runs the topics view;
 * any other kind re-runs the wallpaper view.
 */
public final class ForwardComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Recommend recommend;
    public final int changed;
    public final int kind;

    public ForwardComposable(Recommend recommend, int i, int i2) {
        this.kind = i2;
        this.recommend = recommend;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Recommend recommend = this.recommend;
                // The incoming Integer is unboxed but not used. OR with 1 sets the force bit so
                // the re-run does not skip.
                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RecommendScreenKt.RecommendTopicsView(recommend, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Recommend recommend2 = this.recommend;
                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecommendScreenKt.RecommendWallpaperView(recommend2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
