// Stand-in for a Play Core (asset packs) internal: an intent dispatcher, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.Intent;

public class v0_2 {
    public final Receiver b = new Receiver();
    public Context c;

    public static class Receiver {
        public void a(Context context, Intent intent) {}
    }
}
