package app.lifecycle;

import androidx.lifecycle.a0_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.continuation.Continuation;
import app.core.VoidResult;
import app.coroutine.SuspendLambda;
import app.download2.Failures;
import app.functions.BooleanProvider;
import app.functions.Function2;

/**
 * Like PendingStartCallback, but only the presence of an entry matters. Its value is not passed to
 * the callback.
 */
public final class PendingStopCallback extends SuspendLambda implements Function2 {
	public final String $key;
	public final a0_2 $owner;
	public final BooleanProvider $callback;

	public PendingStopCallback(String key, a0_2 owner, BooleanProvider callback, Continuation completion) {
		super(2, completion);
		$key = key;
		$owner = owner;
		$callback = callback;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new PendingStopCallback($key, $owner, $callback, completion);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		return ((PendingStopCallback) create((Map) value, (Continuation) completion)).invokeSuspend(VoidResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Failures.throwOnFailure(result);
		LinkedHashMap callbacks = LifecycleCallbacks.pendingCallbacks;
		if (callbacks.get($key) != null) {
			try {
				$callback.get();
				// The entry is removed only on success. A thrown failure is logged and the entry
				// is kept.
				callbacks.remove($key);
			} catch (Throwable e) {
				Failures.logFailure(e);
			}
		}
		return VoidResult.INSTANCE;
	}
}
