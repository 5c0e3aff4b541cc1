/*
 * Callback that receives the CallbackDialog being dismissed. The tracker and DismissListenerRef
 * implement it.
 */
package app.dialog;

public interface OnDialogDismissCallback {
	
	void dismiss(CallbackDialog dialog);
}
