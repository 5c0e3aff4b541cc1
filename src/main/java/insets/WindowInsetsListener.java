/*
 * Used as an insets listener, it sets the view's padding to the system-bar insets on every
 * dispatch and returns the insets unchanged for the children.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root by the system bars (edge-to-edge screens). */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public WindowInsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding from the layout rather than adding to it.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
