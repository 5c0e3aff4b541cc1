// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao, and a
// Play services Tasks continuation of app/dispatch/TaskRunnable's dead kind 18 (R8 placed it in the appcompat package).
package androidx.appcompat.app;

import shared.ScopedProvider;
import shared.ValueFactory;

public final class v0_2 implements ValueFactory, com.google.android.gms.tasks.Continuation {
    public v0_2(ScopedProvider source, int kind) {
    }

    public v0_2(Object source, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return null;
    }
}
