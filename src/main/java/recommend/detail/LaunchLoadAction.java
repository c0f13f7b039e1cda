package recommend.detail;

import androidx.compose.foundation.lazy.LazyListState;

import kotlinx.coroutines.CoroutineScope;
import tagdetail.ScrollToTopAction;
import app.topic.LoadTagGridCoroutine;
import app.topic.ScrollToTopContinuation;

/**
 * Launches one scroll coroutine on the scope for the list state. The kind picks which coroutine: 0
 * scroll-load, 1 and 2 two scroll-to-top variants, otherwise tag-grid load.
 */
public final class LaunchLoadAction implements g5.a_2 {
    public final int kind;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public LaunchLoadAction(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                s5.D_2.A(this.scope, null, null, new ScrollLoadCoroutine(this.listState, null), 3);
                return R4.A_2.a;
            case 1:
                s5.D_2.A(this.scope, null, null, new ScrollToTopAction(this.listState, null), 3);
                return R4.A_2.a;
            case 2:
                s5.D_2.A(this.scope, null, null, new ScrollToTopContinuation(this.listState, null), 3);
                return R4.A_2.a;
            default:
                s5.D_2.A(this.scope, null, null, new LoadTagGridCoroutine(this.listState, null), 3);
                return R4.A_2.a;
        }
    }
}
