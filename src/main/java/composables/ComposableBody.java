/*
 * Picks one tab screen to compose from an integer kind fixed at construction, so a single class
 * can serve as the content of several navigation destinations. invoke ignores the scope,
 * back-stack entry and incoming flags, and draws the matching screen into the composer it is
 * handed, passing 0 as that screen's second argument.
 */
package composables;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.search.SearchScreenKt;
import app.topic.TopicsScreenKt;
import app.wallpaper.screen.WallpaperScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import recommend.detail.RecommendScreenKt;

/**
 * The bodies of the four tab destinations, picked by kind: 2 recommend, 3 search, 4 topics,
 * 5 wallpapers. Each shows its screen with the composer it is given.
 */
public final class ComposableBody implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final int kind;

    public ComposableBody(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry entry, Composer composer, Integer changed) {
        switch (this.kind) {
            case 2:
                RecommendScreenKt.RecommendScreen(composer, 0);
                break;
            case 3:
                SearchScreenKt.SearchScreen(composer, 0);
                break;
            case 4:
                TopicsScreenKt.TopicsScreen(composer, 0);
                break;
            // Any kind other than 2, 3 or 4 lands here, so 5 and every unexpected value both show
            // the wallpaper screen.
            default:
                WallpaperScreenKt.WallpaperScreen(composer, 0);
                break;
        }
        // Function4 must return a value, so the shared Unit instance is returned.
        return Unit.INSTANCE;
    }
}
