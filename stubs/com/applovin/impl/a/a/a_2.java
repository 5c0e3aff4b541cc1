// Stand-in for an AppLovin SDK internal click handler, named only by the dead kinds of app/ui/DispatchClickListener.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void e(a_2 target, View view) {}
}
