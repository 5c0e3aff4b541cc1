/*
 * Adapts a soft-referenced OnShowListener to OnDialogShowCallback. Show fetches the listener and
 * forwards the dialog as its DialogInterface, skipping the call once the listener has been
 * reclaimed.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.SoftReference;

public final class ShowListenerRef extends SoftReference<DialogInterface.OnShowListener>
		implements OnDialogShowCallback {

	public ShowListenerRef(DialogInterface.OnShowListener referent) {
		super(referent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void show(final CallbackDialog dialog) {
		DialogInterface.OnShowListener listener = get();
		if (listener != null)
			listener.onShow(dialog);
	}
}
