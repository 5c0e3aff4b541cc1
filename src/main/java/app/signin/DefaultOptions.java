/*
 * Singleton options object with no values set. Any two DefaultOptions instances are equal, and
 * every instance has the same fixed hash, computed from an array of false and null entries.
 */
package app.signin;

import app.api.ApiOptions;

import com.bumptech.glide.e_2;

import java.util.Arrays;

public final class DefaultOptions implements ApiOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every optional value is unset, so each comparison is between nulls.
        return e_2.h(null, null) && e_2.h(null, null) && e_2.h(null, null) && e_2.h(null, null) && e_2.h(null, null);
    }

    @Override
    public int hashCode() {
        // The array is constant, so every instance hashes alike, which matches equals treating all
        // instances as equal.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
