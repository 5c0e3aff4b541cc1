// Stand-in for a Play Core (asset packs) internal: a session-store call, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public class m0_2 {
    public m0_2(t0_2 store, Bundle bundle, int kind) {}
}
