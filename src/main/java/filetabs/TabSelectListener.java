/*
 * Handles bottom-bar selection on the files screen. It opens a fragment transaction, lets the
 * activity show tab 0 for the download item or tab 1 for the media item, then commits. Any other
 * menu id returns false before a transaction is begun, so the bar does not mark that item
 * selected.
 */
package filetabs;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.drarelor.supdownloader.R;
import com.drarelor.supdownloader.ui.file.SFileActivity;
import com.google.android.material.navigation.NavigationBarView;

/** Bottom bar of the files screen: the download item shows tab 0, the media item tab 1. */
public final class TabSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final SFileActivity activity;

    public TabSelectListener(int kind, SFileActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.nav_graph_download && id != R.id.nav_graph_media) {
            return false;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        activity.showTab(transaction, id == R.id.nav_graph_download ? 0 : 1);
        transaction.commit();
        return true;
    }
}
