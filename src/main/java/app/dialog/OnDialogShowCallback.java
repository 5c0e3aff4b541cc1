/*
 * Callback that receives the CallbackDialog being shown. The tracker and ShowListenerRef implement
 * it.
 */
package app.dialog;

public interface OnDialogShowCallback {
	
	void show(CallbackDialog dialog);
}
