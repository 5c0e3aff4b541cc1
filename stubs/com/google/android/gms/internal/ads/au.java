<<<<<<< HEAD
// Stand-in for a Google Mobile Ads SDK internal (signal collection), named only by the dead ad kinds 1/2 of
// app/animation/AnimatableTransform; nothing constructs those kinds.
package com.google.android.gms.internal.ads;

public final class au {
    public mt b;
    public ad1 d, f, r, D, J, j0;
=======
// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao.
package com.google.android.gms.internal.ads;

public final class au {
>>>>>>> main
}
