package detection;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.drarelor.supdownloader.R;
import com.drarelor.supdownloader.SupRootActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 27: the storage-permission result; a grant creates the download folder. Kind 0: the bottom
 * navigation's item listener; menu item ids map to tab positions 0 (browser), 1 (downloads) and 2
 * (media).
 */
public final class RootActivityCallback implements ActivityResultCallback<Boolean>, NavigationBarView.OnItemSelectedListener {
    public final SupRootActivity activity;
    public final int kind;

    public RootActivityCallback(SupRootActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            SupRootActivity.ensureDownloadDir();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        int index = id == R.id.nav_graph_browser ? 0 : id == R.id.nav_graph_download ? 1 : id == R.id.nav_graph_media ? 2 : -1;
        if (index < 0) {
            return false;
        }
        activity.selectTab(index);
        return true;
    }
}
