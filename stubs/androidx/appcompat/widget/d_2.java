// Stand-in for material StateListAnimator's end listener named by ScopedStore's dead kind 15.
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

public final class d_2 extends AnimatorListenerAdapter {
    public d_2(Object owner, int kind) {}
}
