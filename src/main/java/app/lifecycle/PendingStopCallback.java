/*
 * A coroutine block that, when $key has a non-null entry in LifecycleCallbacks.pendingCallbacks,
 * calls $callback with no argument and then removes the key. A missing or null entry makes it a
 * no-op; if the callback throws, the failure is logged and the entry stays.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.Failures;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PendingStopCallback extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $key;
	public final LifecycleOwner $owner;
	public final Function0 $callback;

	public PendingStopCallback(String key, LifecycleOwner owner, Function0 callback, Continuation completion) {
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
		// Each invocation runs a fresh copy built by create; the incoming value must be a Map for
		// the cast but is not used otherwise.
		return ((PendingStopCallback) create((Map) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Failures.throwOnFailure(result);
		LinkedHashMap callbacks = LifecycleCallbacks.pendingCallbacks;
		if (callbacks.get($key) != null) {
			try {
				$callback.invoke();
				callbacks.remove($key);
			} catch (Throwable e) {
				Failures.logFailure(e);
			}
		}
		return Unit.INSTANCE;
	}
}
