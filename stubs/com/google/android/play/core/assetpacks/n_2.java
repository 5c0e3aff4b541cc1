// Stand-in for a Play Core (asset packs) internal: the asset-pack service, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class n_2 {
    public final t0_2 g = new t0_2();
    public final i0_2 h = new i0_2();

    public void c(zzbn pack) {}
}
