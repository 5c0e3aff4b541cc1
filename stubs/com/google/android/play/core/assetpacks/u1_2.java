// Stand-in for a Play Core (asset packs) internal: the session reporter, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class u1_2 {
    public void Q(int sessionId) {}
}
