package com.noncurious.wallpaper.android.ui.screen.wallpaper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.RewardVideoListener
import app.preferences.Settings
import app.wallpaper.screen.LockScreenPreviewContent
import app.wallpaper.screen.RewardAdLoadedCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import datastore.DataStoreService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.components.WatchAdDialogState
import ui.model.OnlyLeftDividerType
import wallpaper.model.Wallpaper

/**
 * The wallpaper viewer, opened by WallpaperDetailActivity with extras "wallpaper" (the one tapped)
 * and "wallpapers" (the list to swipe through). Saving uses up the stored saves; a reward video
 * adds more.
 */
class WallpaperDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val dataStoreService: DataStoreService,
) : ViewModel() {

    private val opened: Wallpaper = checkNotNull(savedStateHandle[WallpaperDetailActivity.WALLPAPER])

    val wallpaper: StateFlow<Wallpaper> = MutableStateFlow(opened)

    val wallpapers: StateFlow<List<Wallpaper>> = MutableStateFlow(
        savedStateHandle.get<List<Wallpaper>>(WallpaperDetailActivity.WALLPAPERS) ?: listOf(opened)
    )

    // Which preview is laid over the wallpaper; a tap on the image moves to the next one.
    val previewMode: MutableState<LockScreenPreviewContent> = mutableStateOf(LockScreenPreviewContent.Empty)

    // Set when the last save is used up, so the screen offers the reward video.
    val needWatchAd = MutableStateFlow(false)

    // Saves left before a reward video is asked for.
    val saveCount: StateFlow<Int> = dataStoreService.store.data
        .map { it.saveCount }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Settings.FREE_SAVES)

    /**
     * Cycles the preview: none, lock screen, home screen, none.
     */
    fun onBack() {
        val modes = LockScreenPreviewContent.entries
        previewMode.value = modes[(previewMode.value.ordinal + 1) % modes.size]
    }

    /**
     * Writes the image to the gallery and uses up one save; nothing is used up if the write fails.
     */
    suspend fun saveImage(context: Context, image: ImageBitmap) {
        val saved = withContext(Dispatchers.IO) { writeToGallery(context, image.asAndroidBitmap()) }
        if (!saved) return
        val left = (saveCount.value - 1).coerceAtLeast(0)
        dataStoreService.setSaveCount(left)
        if (left == 0) needWatchAd.value = true
    }

    /**
     * Offers a reward video for more saves.
     */
    fun showWatchAdDialog(state: WatchAdDialogState, activity: Activity?) {
        state.show("保存次数已用完", "观看一段视频，即可再保存${Settings.FREE_SAVES}张壁纸") {
            item("看视频，再得${Settings.FREE_SAVES}次", OnlyLeftDividerType.Confirm) {
                watchVideo(activity, saveCount.value, state)
            }
            item("取消", OnlyLeftDividerType.Cancel) {}
        }
    }

    /**
     * Closes the dialog and plays a reward video; once the reward is verified, [count] plus the
     * reward is stored.
     */
    fun watchVideo(activity: Activity?, count: Int, state: WatchAdDialogState) {
        state.dialogVisible.value = false
        if (activity == null) return
        val slot = AdSlot.Builder().setCodeId("YOUR_REWARD_CODE_ID").build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
            slot,
            RewardVideoListener(RewardAdLoadedCallback(activity) { addSaves(count) })
        )
    }

    private fun addSaves(count: Int) {
        needWatchAd.value = false
        viewModelScope.launch { dataStoreService.setSaveCount(count + Settings.FREE_SAVES) }
    }

    private fun writeToGallery(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }
}
