// Stand-in for a Play Core (asset packs) internal: failure to fetch the next extraction task, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class h0_2 extends RuntimeException {
    public int a;
}
