// Stand-in for gms Preconditions under a merged name, named by ScopedStore's dead kind 14.
package com.bumptech.glide;

public final class f_2 {
    public static String i(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
