// Stand-in for a Google Mobile Ads SDK provider that R8 merged under this name, named only by the dead ad
// kinds 1/2 of app/animation/AnimatableTransform.
package com.bumptech.glide;

public final class f_2 {
    public static final Object b = new Object();
}
