/*
 * Shows a pager of wallpapers under a blur the user picks, with a page counter and a bottom action
 * bar, or a lock-screen or home-screen preview instead, depending on the view model's preview
 * mode. WallpaperDetailView collects the current wallpaper, the list, the ad flag and the save
 * count from the view model. It also records the pager box into a graphics layer, so a save
 * captures what is drawn, blur included. BottomActionView does not hold the blur value: it reports
 * slider moves through onSliderChange, and the parent keeps the value in blur and feeds it back as
 * sliderValue and into the pager's blur modifier. The ad dialog is driven by two states that
 * WatchAdDialogState wraps and that this screen reads, so what the view model sets through that
 * object decides whether the dialog composes.
 */
package app.wallpaper.screen

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.haze.hazeEffect
import com.noncurious.wallpaper.android.R
import com.noncurious.wallpaper.android.ui.screen.wallpaper.WallpaperDetailViewModel
import app.theme.AppTheme
import app.theme.LocalBlurState
import app.theme.LocalThemeMode
import app.util.isDarkTheme
import app.style.blurStyle
import effect.blurSource
import app.search.openTagSearch
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import ui.components.WatchAdDialog
import ui.components.WatchAdDialogState
import ui.components.MenuDialogParams
import ui.menu.TagButton
import ui.menu.TagMenu
import ui.preview.HomeScreenView
import ui.preview.LockScreenView
import app.wallpaper.zoom.showZoomablePager
import wallpaper.model.RecommendTag

/**
 * Bar pinned to the bottom of a BoxScope parent with back, watch-video, tags, blur toggle and save
 * buttons. It owns only whether the blur slider is open. The blur value, the badge number and the
 * save and video actions all come from the caller. WallpaperDetailView passes saveCount as index.
 */
@Composable
fun BoxScope.BottomActionView(
    tags: List<RecommendTag>,
    sliderValue: Float,
    index: Int,
    onSliderChange: (Float) -> Unit,
    saveImage: () -> Unit,
    watchVideo: () -> Unit
) {
    // Read once and passed to blurStyle for every blurred surface in the bar, so they all follow
    // the same theme mode.
    val isDark = isDarkTheme(LocalThemeMode.current)
    // May be null. The back button uses a safe call on it, and openTagSearch receives it as it is.
    val activity = LocalActivity.current
    // 是否展开模糊滑块
    val showSlider = remember { mutableStateOf(false) }

    // Anchored to the bottom of the parent box. When the slider is open it stacks above the button
    // row.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = 16.dp)
            .padding(bottom = 35.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row composes only while open. Closing it removes the slider but leaves the value in
        // the parent, so the picture keeps its blur.
        if (showSlider.value) {
            // The empty clickable with no indication consumes taps on the slider row, so they do
            // not pass through to the layers underneath.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .hazeEffect(
                        LocalBlurState.current,
                        blurStyle(isDark)
                    ) {}
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {}
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "动态模糊",
                    color = AppTheme.colors.text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The value is used directly as the blur radius in dp. A value of 25 blurs by
                // 25.dp, and 50 is the most allowed.
                Slider(
                    value = sliderValue,
                    onValueChange = { onSliderChange(it) },
                    modifier = Modifier.height(26.dp),
                    valueRange = 0f..50f,
                    colors = SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Color.White.copy(alpha = 0.8f),
                        inactiveTrackColor = AppTheme.colors.text.copy(alpha = 0.2f)
                    )
                )
            }
        }
        // Button order from start to end: back, watch-video pill, spacer, tags, blur toggle, save.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When there is no activity the tap does nothing.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .hazeEffect(
                        LocalBlurState.current,
                        blurStyle(isDark)
                    ) {}
                    .clickable { activity?.finish() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_ios),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.text
                )
            }
            // The pill forwards the tap to watchVideo with no arguments; the caller decides what
            // it does.
            Row(
                modifier = Modifier.height(40.dp).clip(RoundedCornerShape(12.dp)).hazeEffect(
                    LocalBlurState.current,
                    blurStyle(isDark)
                ) {}
                    .clickable { watchVideo() }
                    .padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both pill icons use a fixed tint that does not change with the theme, unlike the
                // other icons, which use AppTheme.colors.text.
                Icon(
                    painter = painterResource(R.drawable.ic_play_video),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFFDFB10C)
                )
                Text(
                    "看视频，再得2次",
                    color = AppTheme.colors.text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                Icon(
                    painter = painterResource(R.drawable.ic_tag),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFFDFB10C)
                )
            }
            // Takes up the leftover width, pushing the tag, blur and save buttons to the end of
            // the row.
            Spacer(Modifier.weight(1f))
            // onTagClick gives a position, and tags[position] reads it from the same list handed
            // to TagMenu, so positions are expected to fall within that list.
            TagMenu(
                tags = tags,
                onTagClick = { position -> openTagSearch(activity, tags[position]) }
            ) {
                TagButton(isDark)
            }
            // Toggles showSlider. The icon inside reads the same state, so it switches on the same
            // recomposition.
            Box(
                modifier = Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).hazeEffect(
                    LocalBlurState.current,
                    blurStyle(isDark)
                ) {}
                    .clickable { showSlider.value = !showSlider.value },
                contentAlignment = Alignment.Center
            ) {
                // The icon reflects whether the slider row is open.
                Icon(
                    painter = painterResource(if (showSlider.value) R.drawable.ic_blur_on else R.drawable.ic_blur_off),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.text
                )
            }
            // This unsized outer Box takes the size of the 40.dp button, which gives the badge a
            // frame to align against. Its offset of 3.dp right and 3.dp up lets it hang over the
            // corner.
            Box {
                Box(
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).hazeEffect(
                        LocalBlurState.current,
                        blurStyle(isDark)
                    ) {}
                        .clickable { saveImage() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_download),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.text
                    )
                }
                // 右上角的数字角标
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.TopEnd)
                        .offset(3.dp, (-3).dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.accent),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the count as a plain number, so 3 shows "3". Zero shows "0" as well,
                    // because the badge has no condition around it.
                    Text(
                        index.toString(),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
        }
    }
}

/**
 * Takes no parameters. Everything comes from the Koin-provided WallpaperDetailViewModel and from
 * composition locals.
 */
@Composable
fun WallpaperDetailView() {

    // The same state that the hazeEffect surfaces read through LocalBlurState.current. Passing it
    // to blurSource on the pager box ties those surfaces to the pager.
    val hazeState = LocalBlurState.current

    val isDark = isDarkTheme(LocalThemeMode.current)

    // Lives as long as this composition, so a save launched in it is cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    // Used for the ad dialog, watchVideo and finishing the screen from the back button. It may be
    // null.
    val activity = LocalActivity.current
    // Passed to viewModel.saveImage together with the captured bitmap.
    val context = LocalContext.current

    // 基础初始化
    val viewModel: WallpaperDetailViewModel = koinViewModel()

    // 收集状态（collectAsState 仅依赖 viewModel 的数据）
    val model by viewModel.wallpaper.collectAsState()
    // The full list the pager pages through. model is the entry the screen opened on.
    val pager by viewModel.wallpapers.collectAsState()
    val mode = viewModel.previewMode.value

    val needWatchAd by viewModel.needWatchAd.collectAsState()
    val saveCount by viewModel.saveCount.collectAsState()

    // indexOf finds the first element equal to model, so with duplicates the first match wins. For
    // example, model at position 2 of 5 gives 2.
    val initPage = pager.indexOf(model)

    // initPage is read only on the first composition. Later changes to model or pager do not reset
    // it; only onPageChange moves pageIndex.
    val pageIndex = remember { mutableIntStateOf(initPage) }

    // Held with remember, not rememberSaveable, so the blur starts at 0 and goes back to 0 after a
    // configuration change.
    val blur = remember { mutableFloatStateOf(0f) }

    // Holds the last recorded frame of the pager box. The save reads it with toImageBitmap.
    val layer = rememberGraphicsLayer()

    // These two states are shared: adDialogParam wraps them, and the block below reads them.
    val showAdDialog = remember { mutableStateOf(false) }
    val adDialogContentParam = remember { mutableStateOf<MenuDialogParams?>(null) }
    val adDialogContent = adDialogContentParam.value
    // The dialog appears only when the view model has filled in the content and the show flag is
    // true. Dismissing it clears only the flag, so the content stays set.
    if (adDialogContent != null) {
        if (showAdDialog.value) {
            // The dismiss callback only sets the flag to false.
            WatchAdDialog(
                adDialogContent.title,
                adDialogContent.message,
                { showAdDialog.value = false },
                adDialogContent.menuBuilder
            )
        }
    }
    // 对话框状态管理
    val adDialogParam = remember {
        // Created once with no keys. It wraps the same state objects across recompositions, so
        // whatever is written through it reaches the dialog block above.
        WatchAdDialogState(
            dialogContent = adDialogContentParam,
            dialogVisible = showAdDialog
        )
    }

    // Keyed on needWatchAd, so this re-runs each time the flag flips. It shows the dialog only on
    // a change to true.
    LaunchedEffect(needWatchAd) {
        if (needWatchAd) {
            // Receives the possibly-null activity as it is.
            viewModel.showWatchAdDialog(adDialogParam, activity)
        }
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)) {
        // 录制内容到图层，同时正常绘制
        Box(modifier = Modifier.drawWithContent {
            // drawWithContent replaces the default drawing, and drawContent here goes only into
            // the layer. The drawLayer call after it is what puts the content on screen.
            layer.record {
                this@drawWithContent.drawContent()
            }
            drawLayer(layer)
        }) {
            // The blur sits inside the recorded box, so a saved image carries the blur the user
            // picked on the slider.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .blurSource(hazeState)
                    .blur(blur.floatValue.dp),
                contentAlignment = Alignment.Center
            ) {
                // Gets the opening wallpaper's URL and every URL in the list. A tap calls
                // viewModel.onBack, and a page change updates pageIndex, which drives the counter
                // and the tags.
                showZoomablePager(
                    wallpaper = model.imageUrl,
                    images = pager.map {
                        it.imageUrl
                    },
                    onTap = { viewModel.onBack() },
                    onPageChange = {
                        pageIndex.intValue = it
                    }
                )
            }

        }
        // The counter and the action bar appear only when no lock-screen or home-screen preview is
        // active.
        if (mode == LockScreenPreviewContent.Empty) {
            // The counter is hidden when there is only one wallpaper.
            if (pager.size > 1) {
                // A blurred pill at the top centre that shows the position of the current page.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 36.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .hazeEffect(
                            LocalBlurState.current,
                            blurStyle(isDark)
                        ) {}
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // pageIndex starts at zero, so the label shifts it by one. For example, page 0
                    // of 5 shows "1 / 5".
                    Text(
                        "${pageIndex.intValue + 1} / ${pager.size}",
                        fontSize = 10.sp,
                        color = AppTheme.colors.text,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // Tags come from the page currently shown, not from the wallpaper the screen opened
            // with.
            val tags = pager[pageIndex.intValue].tags
            // Called inside the root Box, so the bar's BottomCenter alignment is relative to the
            // whole screen.
            BottomActionView(
                tags = tags,
                sliderValue = blur.floatValue,
                onSliderChange = { blur.floatValue = it },
                index = saveCount,
                saveImage = {
                    if (saveCount > 0) {
                        scope.launch {
                            // toImageBitmap is a suspend call, so it has to run in the
                            // composition's coroutine scope rather than directly in the click
                            // handler.
                            viewModel.saveImage(context, layer.toImageBitmap())
                        }
                    } else {
                        // With no saves left, a tap on save opens the ad dialog instead of saving.
                        viewModel.showWatchAdDialog(adDialogParam, activity)
                    }
                },
                watchVideo = {
                    viewModel.watchVideo(activity, saveCount, adDialogParam)
                }
            )
        }
        // The three mode checks are separate. A preview is composed after the pager in the same
        // Box, so it draws on top of it.
        if (mode == LockScreenPreviewContent.LockScreen) {
            LockScreenView()
        }
        // 主页预览
        if (mode == LockScreenPreviewContent.HomeScreen)
            HomeScreenView()
    }
}
