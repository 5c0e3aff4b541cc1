/*
 * Application lifecycle callback singleton that records activities in two static,
 * insertion-ordered sets: weak references to the activity objects, and their simple class names.
 * Creation and start each add a fresh weak reference, and creation also adds the class name.
 * Destruction removes every reference matching that activity, along with its class name. Pause,
 * stop and save-state only check their arguments for null.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import checks.ObjectChecks;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single shared instance to register with the application; the sets are static, so every
     * callback path shares them.
     */
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * WeakReference keeps identity equality, so each create and start adds a new entry, and one
     * activity can appear here more than once.
     */
    public static final LinkedHashSet weakActivities = new LinkedHashSet();

    /**
     * Keyed by simple class name, so two live instances of one class share a single entry, and the
     * first destroy removes it.
     */
    public static final LinkedHashSet activityNames = new LinkedHashSet();


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
        LinkedHashSet linkedHashSet = weakActivities;
        WeakReference weakReference = new WeakReference(activity);
        linkedHashSet.add(weakReference);
        Class<?> cls = activity.getClass();
        String simpleName = cls.getSimpleName();
        activityNames.add(simpleName);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
        // Scans every entry and drops each reference whose referent matches the activity per
        // areEqual, so duplicates from create and start all go.
        Iterator iterator = weakActivities.iterator();
        Object obj = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            WeakReference weakReference = (WeakReference) next;
            Object referent = weakReference.get();
            boolean areEqual = ObjectChecks.areEqual(activity, referent);
            if (areEqual) {
                obj = next;
                iterator.remove();
            }
        }
        WeakReference weakReference2 = (WeakReference) obj;
        if (weakReference2 != null) {
            weakActivities.remove(weakReference2);
        }
        Class<?> cls = activity.getClass();
        String simpleName = cls.getSimpleName();
        activityNames.remove(simpleName);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
        WeakReference weakReference = new WeakReference(activity);
        boolean isFragmentActivity = activity instanceof FragmentActivity;
        if (isFragmentActivity) {
            WeakReference weakReference2 = new WeakReference((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
        ObjectChecks.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
        LinkedHashSet linkedHashSet = weakActivities;
        WeakReference weakReference = new WeakReference(activity);
        linkedHashSet.add(weakReference);
        boolean isFragmentActivity = activity instanceof FragmentActivity;
        if (isFragmentActivity) {
            WeakReference weakReference2 = new WeakReference((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ObjectChecks.checkNotNullParameter(activity, "activity");
    }
}
