/*
 * Holds the root screen's outer layout, a second layout reference, the container for the
 * bottom-navigation pages, a divider and the navigation bar, each stored once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of R.layout.root_fragment (SupRootFragment). */
public final class RootFragmentBinding {
    public final LinearLayout root;
    public final LinearLayout rootAgain;
    public final FragmentContainerView containerBottomNavContent;
    public final View line;
    public final BottomNavigationView navView;

    /**
     * Every argument is stored as given, without a null check.
     */
    public RootFragmentBinding(LinearLayout root, LinearLayout rootAgain, FragmentContainerView containerBottomNavContent,
            View line, BottomNavigationView navView, int marker) {
        this.root = root;
        this.rootAgain = rootAgain;
        this.containerBottomNavContent = containerBottomNavContent;
        this.line = line;
        this.navView = navView;
    }
}
