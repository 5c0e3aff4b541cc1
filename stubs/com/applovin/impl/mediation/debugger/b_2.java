// Stand-in for an AppLovin SDK internal (mediation debugger dialog click); the real SDK is not available.
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

public class b_2 {
    public static void a(b_2 target, DialogInterface dialog, int which) {
    }
}
