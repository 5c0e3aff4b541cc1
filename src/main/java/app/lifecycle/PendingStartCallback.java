package app.lifecycle;

import androidx.fragment.app.z_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.continuation.Continuation;
import app.core.VoidResult;
import app.coroutine.SuspendLambda;
import app.download2.Failures;
import app.functions.Function2;
import app.functions.ItemClickListener;

/**
 * Runs the callback with the value stored under the key, then drops that entry.
 */
public final class PendingStartCallback extends SuspendLambda implements Function2 {
	public final String $key;
	public final z_2 $owner;
	public final ItemClickListener $callback;

	public PendingStartCallback(String key, z_2 owner, ItemClickListener callback,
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
		return ((PendingStartCallback) create((Map) value, (Continuation) completion)).invokeSuspend(VoidResult.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Failures.throwOnFailure(result);
		// The entry is removed only after the callback returns. If the callback throws, the
		// failure is logged and the entry stays for a later run.
		LinkedHashMap callbacks = LifecycleCallbacks.pendingCallbacks;
		Object _callback = callbacks.get($key);
		// Without a stored entry the callback is never called.
		if (_callback != null) {
			try {
				$callback.invoke(_callback);
				callbacks.remove($key);
			} catch (Throwable e) {
				Failures.logFailure(e);
			}
		}
		return VoidResult.INSTANCE;
	}
}
