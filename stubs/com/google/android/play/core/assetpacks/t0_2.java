// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.TabBrowserDao and adshow.BookmarkDao and the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

public final class t0_2 {
    public Object c(m0_2 call) { return Boolean.FALSE; }
}
