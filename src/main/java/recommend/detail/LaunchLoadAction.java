/*
 * Starts a coroutine on the captured scope that works on the captured list state, with kind
 * choosing the suspend lambda. invoke returns Unit at once, does not wait for the coroutine, and
 * drops the returned Job.
 */
package recommend.detail;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import tagdetail.ScrollToTopAction;
import app.topic.LoadTagGridCoroutine;
import app.topic.ScrollToTopContinuation;

public final class LaunchLoadAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public LaunchLoadAction(CoroutineScope coroutineScope, LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs ScrollLoadCoroutine, 1 runs ScrollToTopAction, 2 runs
        // ScrollToTopContinuation, and any other value runs LoadTagGridCoroutine.
        switch (this.kind) {
            case 0:
                // An empty extra context leaves the scope's own context in force, and default
                // start schedules the body right away. The null continuation is replaced when
                // launch creates the lambda's own instance.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollLoadCoroutine(this.listState, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTopAction(this.listState, null));
                return kotlin.Unit.INSTANCE;
            case 2:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTopContinuation(this.listState, null));
                return kotlin.Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTagGridCoroutine(this.listState, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
