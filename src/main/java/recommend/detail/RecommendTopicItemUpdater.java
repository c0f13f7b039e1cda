/*
 * Restart callback that re-runs one of three Topic composables with the captured Topic and flags.
 * Compose calls invoke with a Composer and a boxed int. The composables come from this package and
 * from the topic screens.
 */
package recommend.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.topic.TopicDetailViews;
import app.topic.TopicsScreenKt;
import wallpaper.model.Topic;

public final class RecommendTopicItemUpdater implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Topic topic;
    public final int changed;
    /**
     * Kind 0 selects RecommendTopicItemView, 1 selects TopicDetailItem, and any other value
     * selects TopicItemView.
     */
    public final int kind;

    public RecommendTopicItemUpdater(Topic topic, int changed, int kind) {
        this.kind = kind;
        this.topic = topic;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into the captured flags before updateChangedFlags adjusts them.
                RecommendScreenKt.RecommendTopicItemView(this.topic, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                TopicDetailViews.TopicDetailItem(this.topic, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                TopicsScreenKt.TopicItemView(this.topic, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
