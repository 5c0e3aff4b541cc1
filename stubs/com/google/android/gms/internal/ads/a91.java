// Stand-in for a Google Mobile Ads SDK internal protocol-buffer parse exception (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class a91 extends IOException {
    public a91(String message) { super(message); }

    public static a91 b() { return new a91("Protocol message had invalid UTF-8."); }
}
