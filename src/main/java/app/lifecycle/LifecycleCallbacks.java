package app.lifecycle;

import androidx.fragment.app.h1_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.o0_2;

import app.checks.ObjectChecks;
import app.dispatch.CoroutineDispatchers;
import app.functions.BooleanProvider;
import app.functions.Function2;
import app.jobs.TabUrlHandler;
import app.launcher.LifecycleLauncher;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.h0_2;
import kotlinx.coroutines.internal.n_2;

/**
 * Launches callbacks that are kept in {@link #pendingCallbacks} under a key and removed
 * once they have run.
 */
public abstract class LifecycleCallbacks {
	/**
	 * Shared by every launch and read and cleared by the pending callbacks. The launch methods
	 * here never add to it.
	 */
	public static final LinkedHashMap pendingCallbacks = new LinkedHashMap<>();
	public static final h0_2 callbackFlow =
		com.bumptech.glide.e_2.a(Integer.MAX_VALUE, null, 4);

	/**
	 * Passes the owner's lifecycle, the shared flow and a block to a LifecycleLauncher. The block
	 * acts only while an entry exists under key.
	 */
	public static final void launchOnStart(final z_2 owner, String key,
	                                       final TabUrlHandler callback) {
		ObjectChecks.checkNotNullParameter(owner, "<this>");
		final z_2 _owner = new WeakReference<>(owner).get();
		if (_owner != null) {
			h0_2 flow = LifecycleCallbacks.callbackFlow;
			h1_2 lifecycle = _owner.p();
			Function2 block =
				new PendingStartCallback(key, _owner, callback, null);
			new LifecycleLauncher(lifecycle, flow, block);
		}

	}

	/**
	 * Unlike launchOnStart, this passes the owner itself to the launcher, not a lifecycle taken
	 * from it.
	 */
	public static final void launchOnStop(final a0_2 owner, String key,
	                                      final BooleanProvider callback) {
		ObjectChecks.checkNotNullParameter(owner, "<this>");
		final a0_2 _owner = new WeakReference<>(owner).get();
		if (_owner != null) {
			h0_2 flow = LifecycleCallbacks.callbackFlow;
			Function2 block =
				new PendingStopCallback(key, _owner, callback, null);
			new LifecycleLauncher(_owner, flow, block);
		}

	}

	/**
	 * The scope comes from o0_2.r, not from a caller's owner, so the launch does not follow any
	 * caller's lifecycle.
	 */
	public static final void launchPending(Object key, String name) {
		o0_2 owner = o0_2.r;
		ObjectChecks.checkNotNullExpressionValue(owner, "get()");
		LifecycleCoroutineScopeImpl scope = com.google.android.play.core.assetpacks.o0_2.n(owner);
		kotlinx.coroutines.scheduling.d_2 scheduler = CoroutineDispatchers.defaultScheduler;
		ObjectChecks.launch(scope, n_2.a, 0,
			new PendingLaunchCallback(name, key, null), 2);
	}
}
