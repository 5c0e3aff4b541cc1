/*
 * A coroutine block that looks up $key in LifecycleCallbacks.pendingCallbacks, passes the stored
 * value to $callback, then removes the key. A null or missing entry makes it a no-op; if the
 * callback throws, the failure is logged and the entry stays in the map.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download2.Failures;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PendingStartCallback extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String $key;
	public final Fragment $owner;
	public final Function1 $callback;

	public PendingStartCallback(String key, Fragment owner, Function1 callback,
	                            Continuation completion) {
		super(2, completion);
		$key = key;
		$owner = owner;
		$callback = callback;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new PendingStartCallback($key, $owner, $callback, completion);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Each invocation runs a fresh copy built by create; the incoming value must be a Map for
		// the cast but is not used otherwise.
		return ((PendingStartCallback) create((Map) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Failures.throwOnFailure(result);
		LinkedHashMap callbacks = LifecycleCallbacks.pendingCallbacks;
		Object _callback = callbacks.get($key);
		if (_callback != null) {
			try {
				$callback.invoke(_callback);
				callbacks.remove($key);
			} catch (Throwable e) {
				Failures.logFailure(e);
			}
		}
		return Unit.INSTANCE;
	}
}
