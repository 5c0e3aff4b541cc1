/*
 * Holds an OnCancelListener through a soft reference, typed as an OnDialogCancelCallback, so the
 * collector may reclaim it.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.SoftReference;

public final class CancelListenerRef extends SoftReference<DialogInterface.OnCancelListener>
		implements OnDialogCancelCallback {
	
	public CancelListenerRef(DialogInterface.OnCancelListener referent) {
		super(referent);
	}
}
