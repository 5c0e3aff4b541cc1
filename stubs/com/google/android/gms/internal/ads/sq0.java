// Stand-in for a Google Mobile Ads SDK internal request whose response never comes (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class sq0 {
    public final BlockingQueue<zzfji> d = new LinkedBlockingQueue<>();
    public final long p = System.currentTimeMillis();

    public sq0(Context context, int adType, String sigs, String appId, qq0 state) {}

    public void b(int code, long startMillis, Exception error) {}
}
