// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.BookmarkDao and the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

import g7.s_2;

public final class i1_2 {
    public final b1_2.Writer a = new b1_2.Writer();

    public i1_2(q_2 a, s_2 b, t0_2 c, s_2 d, k0_2 e) {
    }
}
