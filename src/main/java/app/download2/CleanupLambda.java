package app.download2;

import java.util.LinkedHashMap;

import common.UnitValue;
import app.coroutine.SuspendLambda;
import lambdas.Lambda2;
import runtime.TaskScope;
import scopes.ScopeTools;
import suspend.ContinuationHandle;
import download2.FileTaskLauncher;

public final class CleanupLambda extends SuspendLambda implements Lambda2 {

    public Object scope;
    public final HlsDownloadTask task;

    public CleanupLambda(HlsDownloadTask task, ContinuationHandle cont) {
        super(2, cont);
        this.task = task;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle cont) {
        // Each run gets a fresh copy holding the same task, with the launching scope stored for
        // invokeSuspend.
        CleanupLambda lambda = new CleanupLambda(this.task, cont);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once and returns Unit whatever the body returns.
        CleanupLambda lambda = (CleanupLambda) this.create((TaskScope) p1, (ContinuationHandle) p2);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        TaskScope launchScope = (TaskScope) this.scope;

        LinkedHashMap tasks = FileTaskLauncher.tasks;
        // Report the task before cancelling, so the final state is passed on before the launching
        // scope stops.
        FileTaskLauncher.processSuperFile(task.downloadTask);
        ScopeTools.cancel(launchScope);
        return UnitValue.INSTANCE;
    }
}
