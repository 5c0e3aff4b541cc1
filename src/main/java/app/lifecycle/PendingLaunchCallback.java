package app.lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Posts an app event: stores value under name in the pending callbacks and hands the map to every
 * screen collecting the callback flow. Runs on the main thread, like the screens reading the map.
 */
public final class PendingLaunchCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String name;
    public final Object value;

    public PendingLaunchCallback(String name, Object value, Continuation completion) {
        super(2, completion);
        this.name = name;
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PendingLaunchCallback(name, value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PendingLaunchCallback) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LifecycleCallbacks.pendingCallbacks.put(name, value);
        // The flow buffers without bound, so the emit never has to wait.
        LifecycleCallbacks.callbackFlow.tryEmit(LifecycleCallbacks.pendingCallbacks);
        return Unit.INSTANCE;
    }
}
