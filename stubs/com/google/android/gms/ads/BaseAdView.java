// Stand-in for the Google Mobile Ads banner view base (AdMob SDK, not available): loads blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import p4.c_2;
import p4.f_2;
import p4.g_2;

public class BaseAdView extends FrameLayout {
    public c_2 listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(g_2 size) {
    }

    /** Loads an ad: nothing is shown, and the listener hears it loaded, as from the SDK. */
    public void a(f_2 request) {
        if (listener != null) {
            post(listener::d);
        }
    }
}
