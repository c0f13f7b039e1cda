/*
 * Builds the Compose theme. AppTheme resolves a ThemeViewModel through Koin from the nearest
 * ViewModelStoreOwner and collects its theme mode. It then applies the system-bar style for that
 * mode and picks the light or dark palette. Finally it provides the palette, a remembered
 * HazeState and the mode to its content through composition locals. The top-level appColors
 * property and the AppTheme object only read those locals back, so a colour read outside
 * AppTheme's content reaches LocalAppColors' default, which throws.
 */
package app.theme

import dev.chrisbanes.haze.HazeState
import app.system.SystemBars
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.noncurious.wallpaper.android.ui.theme.ThemeViewModel
import com.noncurious.wallpaper.datastore.ThemeMode
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Shares red and textBrush with darkColors, and surfaceBrush starts from this palette's own
 * surface colour, as it does in darkColors.
 */
val lightColors = AppColors(
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFF8F8F8),
    title = Color(0xFF1C1B1F),
    subtitle = Color(0xFF89898D),
    border = Color(0xFFE1E2E5),
    tabTextUnSelect = Color(0xFF737373),
    red = Color(0xFFFD3B31),
    textBrush = listOf(
        Color(0xFF4983EF),
        Color(0xFF9672CC),
        Color(0xFFCE6781)
    ),
    surfaceBrush = listOf(
        Color(0xFFF8F8F8),
        Color(0xFFEFEFEF)
    )
)

val darkColors = AppColors(
    background = Color(0xFF121212),
    surface = Color(0xFF1C1C1E),
    title = Color(0xFFE3E3E3),
    subtitle = Color(0xFF858684),
    border = Color(0xFF2F3032),
    tabTextUnSelect = Color(0xFF818181),
    red = Color(0xFFFD3B31),
    textBrush = listOf(
        Color(0xFF4983EF),
        Color(0xFF9672CC),
        Color(0xFFCE6781)
    ),
    surfaceBrush = listOf(
        Color(0xFF1C1C1E),
        Color(0xFF171719)
    )
)
/**
 * Has no default palette, so a read outside a provider throws IllegalStateException. Being static,
 * a palette switch recomposes the whole provided subtree instead of tracking individual readers.
 */
val LocalAppColors = staticCompositionLocalOf<AppColors> { error("No colors provided") }
/**
 * Unlike the other locals, this one has a default (a fresh HazeState), so reading it outside AppTheme
 * does not throw.
 */
val LocalThemeState = compositionLocalOf { HazeState() }
/**
 * Also static and without a default, so it throws when read outside AppTheme.
 */
val LocalThemeMode = staticCompositionLocalOf<ThemeMode> { error("No theme mode provided") }

@OptIn(KoinInternalApi::class)
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Fails with IllegalStateException when no owner is in composition, since the view model must
    // live in that owner's store.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolve the view model from the owner's store with the current injection scope
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // Passes no key, qualifier or parameters. Because the model is kept in the owner's store,
    // recompositions get back the same instance.
    val themeViewModel = resolveViewModel(
        ThemeViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null
    )
    // Recomposes AppTheme on each new mode, starting from the StateFlow's current value.
    val themeMode by
    themeViewModel.themeMode.collectAsState()
    // Kept across recompositions so every reader of LocalThemeState shares one HazeState instance.
    val hazeState = remember { HazeState() }

    // Runs during composition rather than in an effect, so the bar style is applied again on each
    // recomposition of AppTheme.
    SystemBars.update(SystemBars.styleFor(themeMode))

    // For example, System with darkTheme true gives darkColors, while Light and Dark ignore
    // darkTheme.
    val appColors = when (themeMode) {
        ThemeMode.Light -> lightColors
        ThemeMode.System -> if (darkTheme) darkColors else lightColors
        ThemeMode.Dark -> darkColors
    }
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalThemeState provides hazeState,
        LocalThemeMode provides themeMode,
    ) {
        content()
    }
}

/**
 * Shorthand for LocalAppColors.current, valid only in composable code under AppTheme.
 */
val appColors: AppColors
    @Composable
    get() = LocalAppColors.current

/**
 * The theme's values for screens that reach them through AppTheme.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        get() = LocalAppColors.current

    /**
     * JvmName prevents a JVM signature clash with getAppColors(), since both would otherwise
     * compile to getAppColors.
     */
    val appColors: AppColors
        @Composable
        @JvmName("appColorsValue")
        get() = LocalAppColors.current

    @Composable
    fun getAppColors(): AppColors = LocalAppColors.current

    @Composable
    fun colors(): AppColors = LocalAppColors.current

    /**
     * These return the locals themselves, not their values, and LocalHazeState is another name for
     * LocalThemeState.
     */
    val LocalThemeMode: ProvidableCompositionLocal<ThemeMode>
        get() = app.theme.LocalThemeMode

    val LocalThemeState: ProvidableCompositionLocal<HazeState>
        get() = app.theme.LocalThemeState

    val LocalHazeState: ProvidableCompositionLocal<HazeState>
        get() = app.theme.LocalThemeState
}
