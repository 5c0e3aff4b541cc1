// Stand-in for a Google Mobile Ads SDK provider that R8 merged under this name, named only by the dead ad
// kinds 1/2 of app/animation/AnimatableTransform; l/o are Play services Preconditions named by the
// dead kinds of app/dispatch/TaskRunnable.
package com.bumptech.glide;

public final class f_2 {
    public static final Object b = new Object();

    public static void l(Object value) {}

    public static void o(boolean state, String message) {}
}
