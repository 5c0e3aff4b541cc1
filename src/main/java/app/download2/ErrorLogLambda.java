/*
 * Three-argument suspend lambda that logs a throwable's full stack trace. invoke ignores its first
 * argument, puts the second on a new instance and runs the body at once with Unit.
 */
package app.download2;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import logging.Logger;
import kotlin.coroutines.Continuation;

public final class ErrorLogLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend reads it; a null error makes Log.getStackTraceString
     * return an empty string.
     */
    public Throwable error;

    public ErrorLogLambda(Continuation cont) {
        super(3, cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Failures.throwOnFailure(result);
        Logger.d(Log.getStackTraceString(this.error), "ST--->connection");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object collector, Object p1, Object p2) {
        Throwable throwable = (Throwable) p1;
        Continuation cont = (Continuation) p2;
        ErrorLogLambda lambda = new ErrorLogLambda(cont);
        lambda.error = throwable;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
