/*
 * Binds the toolbar include's views by id under its root LinearLayout. Each lookup goes through
 * SbrowserTabLayoutBinding.find, so an absent id throws at bind time instead of leaving a null
 * field. SbrowserTabLayoutBinding.bind calls this with the view it found under R.id.toolbar.
 */
package com.drarelor.supdownloader.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarelor.browser.widget.TabCountView;
import com.drarelor.supdownloader.R;

/** View binding of R.layout.sbrowser_toolbar (SBrowserTab's toolbar include). */
public final class SbrowserToolbarBinding {
    public final LinearLayout root;
    /**
     * The same object as root; both names refer to the LinearLayout passed to bind.
     */
    public final LinearLayout toolbarLayout;
    public final AutoCompleteTextView urlInput;
    public final LinearLayout toolbarContent;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView homeButton;
    public final TabCountView tabCount;
    public final ImageView menuButton;
    /**
     * Kept as a plain View, so a view of any class under R.id.blankArea binds.
     */
    public final View blankArea;

    private SbrowserToolbarBinding(LinearLayout root, AutoCompleteTextView urlInput, LinearLayout toolbarContent,
            ImageView backButton, ImageView forwardButton, ImageView homeButton, TabCountView tabCount,
            ImageView menuButton, View blankArea) {
        this.root = root;
        this.toolbarLayout = root;
        this.urlInput = urlInput;
        this.toolbarContent = toolbarContent;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.tabCount = tabCount;
        this.menuButton = menuButton;
        this.blankArea = blankArea;
    }

    public static SbrowserToolbarBinding bind(View root) {
        // The root cast comes first, so a root that is not a LinearLayout throws
        // ClassCastException before any lookup. The lookups then run in argument order, and the
        // first missing id among them is the one the exception names.
        return new SbrowserToolbarBinding((LinearLayout) root,
                (AutoCompleteTextView) SbrowserTabLayoutBinding.find(R.id.urlInput, root),
                (LinearLayout) SbrowserTabLayoutBinding.find(R.id.toolbarContent, root),
                (ImageView) SbrowserTabLayoutBinding.find(R.id.backButton, root),
                (ImageView) SbrowserTabLayoutBinding.find(R.id.forwardButton, root),
                (ImageView) SbrowserTabLayoutBinding.find(R.id.homeButton, root),
                (TabCountView) SbrowserTabLayoutBinding.find(R.id.tabCount, root),
                (ImageView) SbrowserTabLayoutBinding.find(R.id.menuButton, root),
                SbrowserTabLayoutBinding.find(R.id.blankArea, root));
    }
}
