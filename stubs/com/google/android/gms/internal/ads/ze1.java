// Stand-in for a Google Analytics for Firebase (gms measurement) internal (a stored long preference, R8 placed it in the ads package), named only by the dead kinds of app/dispatch/TaskRunnable.
package com.google.android.gms.internal.ads;

public class ze1 {
    private long value;

    public long a() { return value; }

    public void b(long value) { this.value = value; }
}
