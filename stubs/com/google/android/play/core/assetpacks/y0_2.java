// Stand-in for a Play Core (asset packs) internal: an extraction task, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class y0_2 extends com.google.android.gms.internal.ads.m01 {
}
