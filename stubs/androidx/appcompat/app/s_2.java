// Stand-in for a Crashlytics background-worker continuation ("ignore the result") named by ScopedStore's dead kind 21.
package androidx.appcompat.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class s_2 implements Continuation {
    public s_2(Object owner, int kind) {}

    @Override
    public Object then(Task task) { return null; }
}
