/*
 * Keeps only a weak reference to its ShadowLayout, so this holder does not keep the view alive.
 * invalidateShadow asks the layout to refresh, and does nothing while layoutRef is null or its
 * view has been collected.
 */
package app.player;

import com.drarelor.widget.ShadowLayout;

import java.lang.ref.WeakReference;

public abstract class ShadowHolder {
    public WeakReference<ShadowLayout> layoutRef;

    public ShadowHolder() {
        layoutRef = null;
    }

    public final void invalidateShadow() {
        if(null != layoutRef && null != layoutRef.get()) {
            layoutRef.get().refreshShadow();
        }
    }
}
