/*
 * Dismiss callback with an empty body; DownloadBottomSheet registers it among its dismiss
 * callbacks.
 */
package app.ads2;

import app.dialog.OnDialogDismissCallback;
import app.dialog.CallbackDialog;

public final class NoOpCallback implements OnDialogDismissCallback {
  public NoOpCallback(int kind) {
  }

  @Override
  public final void dismiss(CallbackDialog d) {
  }

}
