/*
 * Acts as a Function2 that the Compose runtime calls with a Composer and an Integer flags value,
 * routing the call to a target composable chosen by kind. Most kinds follow the restart pattern:
 * they ignore the incoming flags and re-invoke their target with the saved $$changed bits, lowest
 * bit set, passed through updateChangedFlags. Kind 1 is the exception. It is a content block that
 * checks whether it may skip, emits trace events around the call, and forwards $$changed to
 * MenuItemIcon as an ordinary argument.
 */
package app.startup;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.adsdk.util.AdSdkHelper;
import app.ui.menu.MenuItemViewKt;

import ui.preview.LockScreenViewKt;
import preview.PreviewKt;

import recommend.detail.RecommendDetailViewKt;
import recommend.detail.RecommendScreenKt;

import app.search.SearchScreenKt;

import app.wallpaper.screen.WallpaperDetailViewKt;
import app.wallpaper.screen.WallpaperScreenKt;

public final class ComposableRouter implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 13 each name a specific composable. Any other value falls to default and calls
     * AdSdkHelper.LottieLoading.
     */
    public final int kind;
    /**
     * For most kinds this is the change bitmask saved from the first composition. In kind 1 it is
     * only a value handed to MenuItemIcon.
     */
    public final int $$changed;

    public ComposableRouter(int changed, int kind) {
        this.kind = kind;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // kind selects the composable this lambda forwards to
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // OR-ing in 1 sets the lowest bit before the flags are remapped. For example, a
                // saved value of 6 (binary 110) becomes 7 (binary 111).
                AppKt.App(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // The low two bits of flags carry the parameter-change state, and the value 2 is
                // the one case that permits skipping. For flags 2, (2 & 3) == 2 gives false, so
                // the composer may skip. For flags 0 or 3 the test is true and the body must
                // execute.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and the source string only label the trace section.
                        // traceEventEnd below is guarded by the same check, so that each start has
                        // a matching end.
                        ComposerKt.traceEventStart(2142541468, flags, -1, "com.example.wallpaper.android.ui.components.menu.MenuItemView.<anonymous>.<anonymous> (MenuContainer.kt:80)");
                    }
                    MenuItemViewKt.MenuItemIcon(this.$$changed, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer must jump past this group's contents to keep the
                    // slot table aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PreviewKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LockScreenViewKt.LockScreenView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                RecommendDetailViewKt.RecommendDetailView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                RecommendScreenKt.RecommendScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SearchScreenKt.SearchScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ui.screen.setting.SettingViewKt.SettingOthersView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ui.screen.setting.SettingViewKt.SettingView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                tagdetail.TagDetailViewKt.TagDetailView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                app.topic.TopicDetailViews.TopicDetailView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                app.topic.TopicsScreenKt.TopicsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                WallpaperDetailViewKt.WallpaperDetailView(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                WallpaperScreenKt.WallpaperScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Unknown kinds do not throw. They silently render the loading composable, so a
                // mistyped kind shows up as an unexpected screen rather than a crash.
                AdSdkHelper.LottieLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
