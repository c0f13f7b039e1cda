package com.noncurious.wallpaper.android.ui.screen.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import recommend.detail.RecommendDetailView
import wallpaper.model.Recommend

/**
 * One recommend section's screen. Its view model reads the section from extra [RECOMMEND].
 */
class RecommendDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme { RecommendDetailView() }
        }
    }

    companion object {
        const val RECOMMEND = "recommend"

        /**
         * The intent for [recommend] with the context to start it from; NavigationUtils starts it.
         */
        fun startActivity(context: Context, recommend: Recommend): Pair<Intent, Context> =
            Pair(Intent(context, RecommendDetailActivity::class.java).putExtra(RECOMMEND, recommend), context)
    }
}
