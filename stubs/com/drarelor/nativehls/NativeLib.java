// Stand-in for com.drarelor.nativehls.NativeLib (the app's native library, not available): the signature
// check stays in force and always refuses.
package com.drarelor.nativehls;

import android.content.Context;

public final class NativeLib {
    public static final NativeLib INSTANCE = new NativeLib();

    public boolean signatureVerify(Context context) {
        return false;
    }
}
