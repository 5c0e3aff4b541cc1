/*
 * Adapts a soft-referenced OnDismissListener to OnDialogDismissCallback and passes the
 * CallbackDialog on as its DialogInterface. Once the listener is reclaimed, dismiss events are
 * dropped.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.SoftReference;

public final class DismissListenerRef extends SoftReference<DialogInterface.OnDismissListener>
		implements OnDialogDismissCallback {

	public DismissListenerRef(DialogInterface.OnDismissListener referent) {
		super(referent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void dismiss(final CallbackDialog dialog) {
		DialogInterface.OnDismissListener listener = get();
		if (listener != null)
			listener.onDismiss(dialog);
	}
}
