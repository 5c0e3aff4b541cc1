// Stand-in for a Play Core (asset packs) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public class zzbn {
}
