package com.noncurious.wallpaper.android.ui.screen.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import tagdetail.TagDetailView
import wallpaper.model.RecommendTag

/**
 * One tag's screen. Its view model reads the tag from extra [TAG].
 */
class TagDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme { TagDetailView() }
        }
    }

    companion object {
        const val TAG = "tag"

        /**
         * The intent for [tag] with the context to start it from; NavigationUtils starts it.
         */
        fun startActivity(context: Context, tag: RecommendTag?): Pair<Intent, Context> =
            Pair(Intent(context, TagDetailActivity::class.java).putExtra(TAG, tag), context)
    }
}
