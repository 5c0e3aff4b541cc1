// Stand-in for an AppLovin SDK internal (privacy dialog click opening a link); the real SDK is not available.
package com.applovin.impl.privacy.a;

import android.content.DialogInterface;
import android.net.Uri;

public class c_2 {
    public static void c(Uri uri, DialogInterface dialog, int which) {
    }
}
