/*
 * Two-argument suspend lambda that pauses one download and cancels the scope it was given. create
 * makes a fresh instance for the same task and stores the first argument as its scope, and invoke
 * builds that instance and runs its body at once with Unit. The body records the task's stored
 * file as paused through FileTaskLauncher before the scope is cancelled.
 */
package app.download2;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import download2.FileTaskLauncher;

public final class CleanupLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final HlsDownloadTask task;

    public CleanupLambda(HlsDownloadTask task, Continuation cont) {
        super(2, cont);
        this.task = task;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        CleanupLambda lambda = new CleanupLambda(this.task, cont);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanupLambda lambda = (CleanupLambda) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Failures.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;

        LinkedHashMap tasks = FileTaskLauncher.tasks;
        FileTaskLauncher.markPaused(task.downloadTask);
        // Cancelling a scope with no Job in its context throws IllegalStateException, so the scope
        // passed to invoke must carry one.
        CoroutineScopeKt.cancel(launchScope, null);
        return Unit.INSTANCE;
    }
}
