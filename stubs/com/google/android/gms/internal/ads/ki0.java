// Stand-in for a Google Mobile Ads SDK internal byte reader (named by dead helpers in glide/c_2.kt).
package com.google.android.gms.internal.ads;

public final class ki0 {
    public byte[] data = new byte[0];
    public int b;
    public int c;

    public void e(int position) { b = position; }

    public int n() { return data[b++] & 0xFF; }

    public int i() { return (n() << 24) | (n() << 16) | (n() << 8) | n(); }

    public void a(int offset, int length, byte[] out) {
        System.arraycopy(data, b, out, offset, length);
        b += length;
    }
}
