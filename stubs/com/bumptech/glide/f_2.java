// Stand-in for merged Google Mobile Ads / gms statics under this name: a Mobile Ads SDK provider (b), named only by
// the dead ad kinds 1/2 of app/animation/AnimatableTransform, and gms Preconditions.checkNotEmpty (i), named by
// ScopedStore's dead kind 14, checkNotNull (l) and checkState (o), named by the dead kinds of app/dispatch/TaskRunnable.
package com.bumptech.glide;

public final class f_2 {
    public static final Object b = new Object();

    public static String i(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void l(Object value) {
        if (value == null) throw new NullPointerException("null reference");
    }

    public static void o(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }
}
