// Stand-in for a Play Core (asset packs) internal (an extraction task with its session id; R8 placed it in the ads package), named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.gms.internal.ads;

public class m01 {
    public int a;
}
