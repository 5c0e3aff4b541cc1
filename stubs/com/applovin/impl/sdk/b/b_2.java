// Stand-in for an AppLovin SDK internal (dialog click running a task); the real SDK is not available.
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

public class b_2 {
    public static void f(Runnable task, DialogInterface dialog, int which) {
    }
}
