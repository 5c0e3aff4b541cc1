package com.google.android.play.core.assetpacks;

/** Static helpers the code calls under this name. */
public final class o0_2 {
    private o0_2() {}

    /** A Mobile Ads provider R8 merged under this name; named only by AnimatableTransform's dead ad kinds. */
    public static final Object t = new Object();

    public static void K(Object value) { java.util.Objects.requireNonNull(value); }

    /** A builder's required part (adshow.TabBrowserDao's dead ad role): fails when never set. */
    public static void L(Object value, Class<?> type) { if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set"); }

    /** Preconditions.checkArgument (ScopedStore's dead emoji role). */
    public static void e(boolean ok, String message) { androidx.core.util.Preconditions.checkArgument(ok, message); }
}
