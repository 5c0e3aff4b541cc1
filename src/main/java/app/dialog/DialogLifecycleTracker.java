/*
 * Ties one CallbackDialog to the lifecycle of one activity. The constructor adds the tracker as a
 * show and dismiss callback on the dialog. Showing registers it for lifecycle events: on the
 * activity from API 29, otherwise on the Application. Dismissing unregisters it. While it is
 * registered, pausing saves and switches off the dialog's window animations, resuming posts a
 * delayed task, and destroying the activity detaches the tracker and dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;

import com.applovin.impl.sdk.utils.i0_2;

import thread.MainThread;

public final class DialogLifecycleTracker implements Application.ActivityLifecycleCallbacks, OnDialogShowCallback, OnDialogDismissCallback {

	public Activity activity;

	public CallbackDialog dialog;

	/**
	 * Animation style read from the dialog's window on pause, or -1 when the dialog had no window.
	 */
	public int savedWindowAnimations;

	public DialogLifecycleTracker(Activity activity, CallbackDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
		dialog.addOnShowCallback(this);
		if (this.dialog != null) {
			this.dialog.addOnDismissCallback(this);
		}
	}

	@Override
	public final void dismiss(CallbackDialog dialog) {
		// Clearing the dialog makes later pause and resume events return early. Unregistering
		// mirrors the API-level branch used in show.
		this.dialog = null;

		if (this.activity != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				this.activity.unregisterActivityLifecycleCallbacks(this);
			} else {
				this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			}
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		// Callbacks registered on the Application before API 29 arrive for every activity, so
		// events from other activities are ignored.
		if (this.activity != activity) return;

		if (this.activity != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				this.activity.unregisterActivityLifecycleCallbacks(this);
			} else {
				this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			}
		}

		this.activity = null;

		// Removing itself from both callback lists keeps the dialog from calling back into a
		// detached tracker. A dialog still showing is dismissed so it does not outlive its
		// activity.
		if (this.dialog != null) {
			if (this.dialog.showCallbacks != null) {
				this.dialog.showCallbacks.remove(this);
			}

			if (this.dialog.dismissCallbacks != null) {
				this.dialog.dismissCallbacks.remove(this);
			}

			if (this.dialog.isShowing()) {
				this.dialog.dismiss();
			}
		}

		this.dialog = null;
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		if (this.activity != activity) return;

		Dialog dialog = this.dialog;

		if (dialog == null) return;

		if (!dialog.isShowing()) return;

		// remember the dialog's window animations and turn them off while paused
		Window window = dialog.getWindow();
		savedWindowAnimations = (window == null ? -1 : window.getAttributes().windowAnimations);
		if ((window = dialog.getWindow()) != null) {
			window.setWindowAnimations(0);
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		if (this.activity != activity) return;

		Dialog dialog = this.dialog;

		if (dialog == null) return;

		if (!dialog.isShowing()) return;

		// The task is posted 100 ms after the current uptime with the dialog as the message token,
		// so it can be removed by that token.
		final i0_2 restoreTask = new i0_2(dialog, 16, this);

		MainThread.handler.postAtTime(restoreTask, dialog, SystemClock.uptimeMillis() + 100L);
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}

	@Override
	public final void show(CallbackDialog dialog) {
		// Registration starts only when the dialog shows, so a dialog that is never shown adds no
		// lifecycle callbacks.
		this.dialog = dialog;

		if (this.activity != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				this.activity.registerActivityLifecycleCallbacks(this);
			} else {
				this.activity.getApplication().registerActivityLifecycleCallbacks(this);
			}
		}
	}
}
