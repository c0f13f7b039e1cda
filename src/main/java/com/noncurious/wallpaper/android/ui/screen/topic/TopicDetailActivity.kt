package com.noncurious.wallpaper.android.ui.screen.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.topic.TopicDetailNavigator
import app.topic.TopicDetailView
import wallpaper.model.Topic

/**
 * One topic's screen. Its view model reads the topic from extra [TOPIC].
 */
class TopicDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme { TopicDetailView() }
        }
    }

    companion object {
        const val TOPIC = "topic"

        /**
         * The intent for [topic] with the context to start it from; NavigationUtils starts it.
         */
        fun startActivity(context: Context, topic: Topic): Pair<Intent, Context> =
            TopicDetailNavigator().startActivity(context, topic)
    }
}
