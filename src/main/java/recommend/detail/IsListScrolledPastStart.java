/*
 * Reports, as a boxed Boolean, whether the captured list's first visible item index is above zero;
 * every kind value runs the same test.
 */
package recommend.detail;

import androidx.compose.foundation.lazy.LazyListState;

public final class IsListScrolledPastStart implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final LazyListState listState;

    public IsListScrolledPastStart(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A list scrolled partway into item 0 still gives false, because only the index is
                // checked and not the pixel offset.
                return this.listState.getFirstVisibleItemIndex() > 0;
            case 1:
                return this.listState.getFirstVisibleItemIndex() > 0;
            case 2:
                return this.listState.getFirstVisibleItemIndex() > 0;
            default:
                return this.listState.getFirstVisibleItemIndex() > 0;
        }
    }
}
