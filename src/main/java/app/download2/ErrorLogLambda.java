package app.download2;

import android.util.Log;

import common.UnitValue;
import app.coroutine.SuspendLambda;
import lambdas.Lambda3;
import logging.Logger;
import suspend.ContinuationHandle;

/**
 * Arity 3: the flow collector, the error and the continuation.
 */
public final class ErrorLogLambda extends SuspendLambda implements Lambda3 {
    public Throwable error;

    public ErrorLogLambda(ContinuationHandle cont) {
        super(3, cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // Logs the full stack trace under the connection tag.
        Logger.d(Log.getStackTraceString(this.error), "ST--->connection");
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.flow.j_2 collector, Object p1, Object p2) {
        Throwable throwable = (Throwable) p1;
        ContinuationHandle cont = (ContinuationHandle) p2;
        ErrorLogLambda lambda = new ErrorLogLambda(cont);
        lambda.error = throwable;
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
