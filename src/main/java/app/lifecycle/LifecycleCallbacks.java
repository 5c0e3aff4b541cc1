/*
 * Keeps a process-wide map of pending callback values and a shared flow, and starts coroutine
 * blocks that look up a key in that map. launchOnStart and launchOnStop pass such a block and
 * callbackFlow to LifecycleLauncher, using the fragment's view lifecycle or the given owner.
 * launchPending instead launches on the process lifecycle scope with the main dispatcher.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import checks.ObjectChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.launcher.LifecycleLauncher;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Launches callbacks that are kept in {@link #pendingCallbacks} under a key and removed
 * once they have run.
 */
public abstract class LifecycleCallbacks {
	/**
	 * Read and changed by PendingStartCallback and PendingStopCallback; a key whose value is null
	 * counts as absent for them, since they test get() against null.
	 */
	public static final LinkedHashMap pendingCallbacks = new LinkedHashMap<>();
	/**
	 * With replay 0 late subscribers see no earlier values, and an extra buffer of
	 * Integer.MAX_VALUE makes the SUSPEND overflow policy practically unreachable.
	 */
	public static final MutableSharedFlow callbackFlow =
		SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);

	public static final void launchOnStart(final Fragment owner, String key,
	                                       final Function1 callback) {
		ObjectChecks.checkNotNullParameter(owner, "<this>");
		final Fragment _owner = new WeakReference<>(owner).get();
		if (_owner != null) {
			MutableSharedFlow flow = LifecycleCallbacks.callbackFlow;
			// getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
			// this must run after the view is created.
			LifecycleOwner lifecycle = _owner.getViewLifecycleOwner();
			Function2 block =
				new PendingStartCallback(key, _owner, callback, null);
			new LifecycleLauncher(lifecycle, flow, block);
		}

	}

	public static final void launchOnStop(final LifecycleOwner owner, String key,
	                                      final Function0 callback) {
		ObjectChecks.checkNotNullParameter(owner, "<this>");
		final LifecycleOwner _owner = new WeakReference<>(owner).get();
		if (_owner != null) {
			MutableSharedFlow flow = LifecycleCallbacks.callbackFlow;
			Function2 block =
				new PendingStopCallback(key, _owner, callback, null);
			new LifecycleLauncher(_owner, flow, block);
		}

	}

	/**
	 * The scope comes from ProcessLifecycleOwner, not from a caller's owner, so the launch does not follow any
	 * caller's lifecycle.
	 */
	public static final void launchPending(Object key, String name) {
		LifecycleOwner owner = ProcessLifecycleOwner.get();
		ObjectChecks.checkNotNullExpressionValue(owner, "get()");
		LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
		ObjectChecks.launch(scope, Dispatchers.getMain(), 0,
			new PendingLaunchCallback(name, key, null), 2);
	}
}
