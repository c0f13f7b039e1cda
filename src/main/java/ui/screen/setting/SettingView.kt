/*
 * Builds the settings screen in Compose. SettingView reads the theme mode from SettingViewModel's
 * uiState and passes it down, lays out a scrolling list with a heading, the theme and feedback
 * group and the "other" group, and overlays a round back button. A theme pick goes through the
 * switch callback to updateThemeMode only when it differs from the current mode, and the new state
 * comes back through uiState to relabel the row. The list is a haze blur source and the back
 * button applies a haze effect with the same LocalThemeState, so content scrolling under the
 * button shows blurred.
 */
package ui.screen.setting

import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.hazeSource as blurSource
import com.noncurious.wallpaper.datastore.ThemeMode
import app.style.blurStyle
import app.theme.LocalThemeMode
import app.theme.LocalThemeState
import app.theme.appColors
import app.util.isDark
import app.widget.ThemeModeSwitch
import androidx.compose.foundation.shape.RoundedCornerShape
import com.noncurious.wallpaper.android.R
import com.noncurious.wallpaper.android.ui.screen.setting.SettingViewModel
import dev.chrisbanes.haze.hazeEffect
import org.koin.androidx.compose.koinViewModel

/**
 * Shared tappable row for both setting groups: icon, title, optional subtitle and a trailing
 * chevron. Clip comes before background and clickable, so the fill and the press ripple both keep
 * to the 12dp rounded shape. Padding comes after clickable, so the padded edges are still part of
 * the touch target.
 */
@Composable
fun SettingItemView(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String = "",
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(appColors.container)
            .clickable(
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = appColors.content.copy(alpha = 0.8f)
        )
        Text(
            text = title,
            color = appColors.content.copy(alpha = 0.8f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // The weighted spacer takes all leftover width, which pushes the subtitle and chevron
        // against the trailing edge whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // An empty or whitespace-only subtitle renders nothing, so the row shows only the
            // chevron. This covers the empty default and the empty version string used when there
            // is no activity.
            if (!subtitle.isBlank()) {
                Text(
                    text = subtitle,
                    color = appColors.content.copy(alpha = 0.6f),
                    fontSize = 13.sp,
                )
            }
            Icon(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = appColors.content.copy(alpha = 0.38f)
            )
        }
    }
}

/**
 * The first group of settings. The caller owns the theme state: the group only displays themeMode
 * and reports changes through updateThemeMode.
 */
@Composable
fun SettingItemsView(
    themeMode: ThemeMode,
    updateThemeMode: (ThemeMode) -> Unit
) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Copies SettingItemView's look but has no clickable or chevron, because its trailing slot
        // holds the theme switch instead.
        Row(
            modifier = Modifier
                .height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(appColors.container)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Icon(
                painter = painterResource(R.drawable.palette),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = appColors.content.copy(alpha = 0.8f)
            )
            Text(
                text = "主题",
                color = appColors.content.copy(alpha = 0.8f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.weight(1f))
            // The callback ignores a pick equal to the current mode, so choosing the active mode
            // again never reaches updateThemeMode. The label shows the enum constant's name
            // exactly as declared.
            ThemeModeSwitch(
                { mode -> if (mode != themeMode) updateThemeMode(mode) }
            ) {
                Text(text = themeMode.name)
            }
        }
        // A tap calls the openMoreButtonClick extension on the Context read from LocalContext.
        SettingItemView(
            iconRes = R.drawable.explicit,
            title = "问题反馈",
            subtitle = "feedback@mail.example",
            onClick = { context.openMoreButtonClick() }
        )
    }
}

@Composable
fun SettingOthersView() {
    // LocalActivity can be null when this is not hosted in an Activity. Every use below goes
    // through a null check or a safe call, so rows do nothing in that case.
    val activity = LocalActivity.current
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = "其他",
            color = appColors.content,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The version is read from the package manager each time this composes. For example,
        // versionName "1.2.0" and longVersionCode 12 give "1.2.0 build 12". With no activity it is
        // empty, so the row shows no subtitle.
        val version = if (activity != null) {
            val versionInfo = activity.packageManager.getPackageInfo(
                activity.packageName,
                0
            )
            "${versionInfo.versionName} build ${versionInfo.longVersionCode}"
        } else {
            ""
        }
        // No onClick is passed, so the default no-op lambda runs on tap.
        SettingItemView(
            iconRes = R.drawable.settings,
            title = "版本号",
            subtitle = version
        )
        SettingItemView(
            iconRes = R.drawable.approval,
            title = "备案号",
            subtitle = "京ICP备2024048411号-3A",
            onClick = { activity?.openGov() }
        )
        SettingItemView(
            iconRes = R.drawable.description,
            title = "隐私协议",
            onClick = { activity?.openPrivacy() }
        )
        SettingItemView(
            iconRes = R.drawable.article,
            title = "用户协议",
            onClick = { activity?.openTerms() }
        )
    }
}

@Composable
fun SettingView() {
    val isDarkMode = LocalThemeMode.current.isDark()
    val listState = rememberLazyListState()
    val activity = LocalActivity.current
    // koinViewModel resolves SettingViewModel for the current owner. Reading uiState through
    // collectAsState recomposes this screen on each new state.
    val viewModel = koinViewModel<SettingViewModel>()
    val state by viewModel.uiState.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Status bar padding plus 60dp of top content padding keeps the heading below the floating
        // back button. blurSource registers the list as the content the haze effect samples.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .blurSource(LocalThemeState.current),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 60.dp, bottom = 150.dp),
            state = listState,
            horizontalAlignment = Alignment.Start,
        ) {
            item {
                Text(
                    text = "设置",
                    color = appColors.content,
                    fontWeight = FontWeight.W800,
                    fontSize = 32.sp
                )
            }
            item {
                SettingItemsView(
                    themeMode = state.themeMode,
                    updateThemeMode = viewModel::updateThemeMode
                )
            }
            item {
                SettingOthersView()
            }
        }
        // Declared after the LazyColumn, so it draws on top and stays fixed while the list scrolls
        // under it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 16.dp, top = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The hazeEffect shares LocalThemeState with the list's blurSource, so the 40dp circle
            // shows the list blurred behind it, styled by blurStyle for the current dark or light
            // mode. The empty block adds no extra settings.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(40.dp)
                    .clip(CircleShape)
                    .hazeEffect(
                        LocalThemeState.current,
                        blurStyle(isDarkMode)
                    ) { }
                    .clickable(
                        onClick = { activity?.finish() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = appColors.content
                )
            }
        }
    }
}
