// Stand-in for material SnackbarManager's timeout handler callback, named by ScopedStore's dead kind 16.
package handlers;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public MessageCallback(Object owner, int kind) {}

    @Override
    public boolean handleMessage(Message message) { return false; }
}
