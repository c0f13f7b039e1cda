/*
 * Continuation frame for RecommendViewModel.loadData. Each resumption stores the result, sets the
 * label's sign bit and re-enters loadData with this object.
 */
package recommend.detail;

import com.noncurious.wallpaper.android.ui.screen.recommend.RecommendViewModel;

public final class RecommendViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RecommendViewModel viewModel;
    /**
     * Resume point inside loadData, with the sign bit set on each resumption.
     */
    public int label;

    public RecommendViewModelContinuation(
            RecommendViewModel viewModel,
            kotlin.coroutines.jvm.internal.ContinuationImpl completion
    ) {
        super(completion);
        this.viewModel = viewModel;
    }

    /**
     * Holds the latest resumption value or failure.
     */
    public Object result;

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Mark this call as a resumption of the suspended function.
        label |= Integer.MIN_VALUE;
        return this.viewModel.loadData(this);
    }
}
