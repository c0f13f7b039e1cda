/*
 * Opens the wallpaper detail screen for one wallpaper together with the captured topic's full
 * wallpapers list, then passes the start result to NavigationUtils.handleResult. Kind 0 and every
 * other value run the same code.
 */
package recommend.detail;

import android.app.Activity;

import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailActivity;

import navigation.NavigationUtils;
import wallpaper.model.Topic;
import wallpaper.model.Wallpaper;

public final class WallpaperDetailListLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Activity activity;
    public final Wallpaper wallpaper;
    /**
     * Source of the list handed to the screen. It is read only when an activity is present, and in
     * that case a null topic fails with a NullPointerException.
     */
    public final Topic topic;

    public WallpaperDetailListLaunchAction(Activity activity, Wallpaper wallpaper, Topic topic, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.topic = topic;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null activity skips the launch, so the topic is not read, and Unit is
                // returned.
                if (this.activity != null) {
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, this.topic.wallpapers));
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity != null) {
                    NavigationUtils.handleResult(WallpaperDetailActivity.Companion.startActivity(this.activity, this.wallpaper, this.topic.wallpapers));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
