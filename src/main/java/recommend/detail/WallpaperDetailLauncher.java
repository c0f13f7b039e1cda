/*
 * Opens the wallpaper detail screen for the captured Wallpaper, gives it a list that holds only
 * that wallpaper, and passes the start result to NavigationUtils.handleResult. Every kind value
 * takes the same path.
 */
package recommend.detail;

import android.app.Activity;

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity;

import navigation.NavigationUtils;
import wallpaper.model.Wallpaper;

public final class WallpaperDetailLauncher implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Chooses one of four identical branches (0, 1, 2 or default), so it has no effect on the
     * result.
     */
    public final int kind;
    public final Activity activity;
    public final Wallpaper wallpaper;

    public WallpaperDetailLauncher(Activity activity, Wallpaper wallpaper, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Without an activity nothing is launched and Unit is returned.
                if (this.activity != null) {
                    // listOf builds a one-element list, so for wallpaper W the screen gets W and
                    // the list [W] of size 1.
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, kotlin.collections.CollectionsKt.listOf(this.wallpaper)));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (this.activity != null) {
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, kotlin.collections.CollectionsKt.listOf(this.wallpaper)));
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (this.activity != null) {
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, kotlin.collections.CollectionsKt.listOf(this.wallpaper)));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity != null) {
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, kotlin.collections.CollectionsKt.listOf(this.wallpaper)));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
