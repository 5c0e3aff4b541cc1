/*
 * Keeps references to three views that the caller has already found: the root LinearLayout, a
 * plain view and the bottom navigation bar. It finds nothing itself, and all three fields are
 * fixed once set.
 */
package views;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of R.layout.activity_sfile. */
public final class FileActivityBinding {
    public final LinearLayout root;
    public final View line;
    public final BottomNavigationView navView;

    public FileActivityBinding(LinearLayout root, View line, BottomNavigationView navView) {
        this.root = root;
        this.line = line;
        this.navView = navView;
    }
}
