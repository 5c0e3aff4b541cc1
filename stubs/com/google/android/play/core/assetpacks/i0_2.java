// Stand-in for a Play Core (asset packs) internal: the extractor loop (an empty queue), named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.play.core.assetpacks;

import com.google.android.gms.internal.ads.m01;
import java.util.concurrent.atomic.AtomicBoolean;
import support.LazyProvider;
import support.LazyProviderImpl;

public class i0_2 {
    public static final Log k = new Log();
    public final Handler b = new Handler(), c = new Handler(), d = new Handler(), e = new Handler(), f = new Handler(), g = new Handler();
    public final LazyProvider h = new LazyProviderImpl();
    public final Queue i = new Queue();
    public final AtomicBoolean j = new AtomicBoolean();

    public void a(int sessionId, Exception error) {}

    public static class Handler {
        public void a(m01 task) {}
    }

    public static class Queue {
        public m01 a() { return null; }
    }

    public static class Log {
        public void info(String message, Object... args) {}

        public void error(String message, Object... args) {}

        public void warn(String message, Object... args) {}
    }
}
