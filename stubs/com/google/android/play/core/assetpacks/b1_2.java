// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.TabBrowserDao and the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

import providers.LazyValue;
import support.ServiceHandle;

public final class b1_2 {
    public final Writer a = new Writer();

    public static final class Writer {
        public void a(int session, String pack, long version) {}
    }

    public b1_2(q_2 a, LazyValue b, t0_2 c, LazyValue d, k0_2 e, ServiceHandle f, c1_2 g) {
    }
}
