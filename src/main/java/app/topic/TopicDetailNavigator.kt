/*
 * Builds an Intent for TopicDetailActivity with the topic under the "topic" extra, then returns it
 * paired with the context without launching anything.
 */
package app.topic

import android.content.Context
import android.content.Intent
import com.noncurious.wallpaper.android.ui.screen.topic.TopicDetailActivity
import wallpaper.model.Topic

class TopicDetailNavigator {

    fun startActivity(context: Context, topic: Topic): Pair<Intent, Context> {
        val intent = Intent(context, TopicDetailActivity::class.java)
        intent.putExtra("topic", topic)
        return Pair(intent, context)
    }
}
