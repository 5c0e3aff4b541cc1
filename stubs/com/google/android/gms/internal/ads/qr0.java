// Stand-in for a Google Mobile Ads internal config type (SDK not available).
package com.google.android.gms.internal.ads;

public class qr0 {
}
