/*
 * A coroutine body that shows "保存失败" (save failed) for the held context. invoke makes a new
 * instance through create, bound to the passed continuation, and runs its body straight away with
 * Unit, completing without suspending.
 */
package app.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import messages.MessageHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

public final class SuspendContextSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public SuspendContextSaveAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the context carries over; the value argument plays no part.
        return new SuspendContextSaveAction(this.context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast and handed to create, which does not use it.
        SuspendContextSaveAction action = (SuspendContextSaveAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded, and Unit is returned instead.
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is thrown here, so the message appears only on success.
        ResultKt.throwOnFailure(result);

        MessageHelper.show(this.context, "保存失败");
        // Unit as the result means the body finished without suspending.
        return Unit.INSTANCE;
    }
}
