package app.ads;

import results.UnitValue;
import continuations.ResumeHandle;
import suspending.SuspendBlock;
import markers.SuspendMarker;
import checks.ResultChecks;
import messages.MessageHelper;
import fn.ComposeFunction2;
import scopes.ScopeHandle;

import android.content.Context;

/**
 * Suspend block whose body shows the "save failed" message for the held context.
 */
public final class SuspendContextSaveAction extends SuspendBlock implements ComposeFunction2 {

    public final Context context;

    public SuspendContextSaveAction(Context context, ResumeHandle continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final ResumeHandle create(Object value, ResumeHandle continuation) {
        return new SuspendContextSaveAction(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // create ignores the scope argument and builds a fresh instance per call around the given
        // continuation.
        SuspendContextSaveAction action = (SuspendContextSaveAction) create((ScopeHandle) coroutineScope, (ResumeHandle) continuation);
        UnitValue result = UnitValue.VALUE;
        // The body never suspends, so invoke always returns UnitValue.VALUE.
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any message is shown.
        ResultChecks.throwIfFailure(result);

        MessageHelper.show(this.context, "保存失败");
        return UnitValue.VALUE;
    }
}
