/*
 * Holds the views of the browser layout. The float button, the toolbar binding and the content
 * frame are each stored under three field names, so callers using any of those names get the same
 * object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.drarelor.browser.widget.DragFloatActionView;
import com.drarelor.browser.widget.HomeLayout;
import com.google.android.gms.internal.ads.po;

/**
 * Views of res/layout/browser_layout.xml. The toolbar, content frame and float button are read
 * under several names by the classes that share this binding.
 */
public final class BrowserBinding {
    public final View root;
    public final View rootLayout;
    public final DragFloatActionView draggingFloat;
    public final DragFloatActionView floatAction;
    public final DragFloatActionView floatButton;
    public final HomeLayout homeLayout;
    public final po toolbar;
    public final po addressBar;
    public final po bottomBar;
    public final FrameLayout webContainer;
    public final FrameLayout contentContainer;
    public final FrameLayout contentFrame;

    public BrowserBinding(View root, View rootLayout, DragFloatActionView draggingFloat, HomeLayout homeLayout, po toolbar,
            FrameLayout webContainer) {
        this.root = root;
        this.rootLayout = rootLayout;
        // Chained assignment makes all three fields point to the one draggingFloat instance. The
        // toolbar and frame lines below work the same way.
        this.draggingFloat = this.floatAction = this.floatButton = draggingFloat;
        this.homeLayout = homeLayout;
        this.toolbar = this.addressBar = this.bottomBar = toolbar;
        this.webContainer = this.contentContainer = this.contentFrame = webContainer;
    }
}
