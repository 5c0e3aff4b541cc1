// Stand-in for an AppLovin SDK internal click handler, named only by the dead kinds of app/ui/DispatchClickListener.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 target, View view) {}
}
