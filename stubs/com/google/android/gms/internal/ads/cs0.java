// Stand-in for a Google Mobile Ads overlay event (code a, value b), named by app.multiplex.MultiplexAdapter's dead role.
package com.google.android.gms.internal.ads;

public final class cs0 {
    public int a;
    public String b;
}
