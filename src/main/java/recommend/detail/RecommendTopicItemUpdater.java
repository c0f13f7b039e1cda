package recommend.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.topic.TopicDetailViews;
import app.topic.TopicsScreenKt;
import wallpaper.model.Topic;

/**
 * Re-runs a topic composable with the captured changed flags. Kind 0 re-runs
 * RecommendTopicItemView, kind 1 TopicDetailItem, any other kind TopicItemView.
 */
public final class RecommendTopicItemUpdater implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Topic topic;
    public final int changed;
    public final int kind;

    public RecommendTopicItemUpdater(Topic topic, int i, int i2) {
        this.kind = i2;
        this.topic = topic;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Topic topic = this.topic;
                // The incoming Integer is unboxed but ignored. OR with 1 forces recomposition
                // instead of allowing a skip.
                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RecommendScreenKt.RecommendTopicItemView(topic, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                Topic topic2 = this.topic;
                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TopicDetailViews.TopicDetailItem(topic2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Topic topic3 = this.topic;
                int i3 = this.changed;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TopicsScreenKt.TopicItemView(topic3, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
