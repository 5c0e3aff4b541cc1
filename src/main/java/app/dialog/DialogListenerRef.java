/*
 * Soft-referenced OnShowListener that also forwards cancel and dismiss events. Each callback
 * fetches the referent and drops the event once it has been cleared.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.SoftReference;

public final class DialogListenerRef extends SoftReference<DialogInterface.OnShowListener>
		implements DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

	public DialogListenerRef(DialogInterface.OnShowListener referent) {
		super(referent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onCancel(DialogInterface dialog) {
		DialogInterface.OnShowListener listener = get();
		if (listener != null)
			((DialogInterface.OnCancelListener)listener).onCancel(dialog);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onDismiss(DialogInterface dialog) {
		DialogInterface.OnShowListener listener = get();
		if (listener != null)
			((DialogInterface.OnDismissListener)listener).onDismiss(dialog);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onShow(DialogInterface dialog) {
		DialogInterface.OnShowListener listener = get();
		if (listener != null)
			listener.onShow(dialog);
	}
}
