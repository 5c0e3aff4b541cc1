// Stand-in for a Play Core (asset packs) internal: a pack write task, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class a1_2 extends com.google.android.gms.internal.ads.m01 {
    public int d;
    public Object b;
    public long c;
}
