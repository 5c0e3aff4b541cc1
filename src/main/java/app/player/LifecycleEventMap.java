/*
 * Lookup table from a Lifecycle.Event ordinal to a switch key: ON_RESUME is 1, ON_PAUSE 2,
 * ON_DESTROY 3, and every other event 0. A NoSuchFieldError for a constant absent at run time is
 * swallowed, leaving its slot at 0.
 */
package app.player;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
