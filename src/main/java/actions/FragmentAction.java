/*
 * Clears the whole host blacklist on a click. It empties the shared BlockedHosts.hosts collection
 * and calls BlockedHosts.save, then empties the adapter of the fragment's binding list and redraws
 * it.
 */
package actions;

import android.view.View;

import com.drarelor.browser.ui.BlacklistFragment;

import app.browser.BlockedHosts;
import app.ui.blockhost.BlockAdapter;

/** Click on the blacklist screen's right action-bar button (kind 1): unblocks every host. */
public final class FragmentAction implements View.OnClickListener {
    public final BlacklistFragment fragment;
    public final int kind;

    public FragmentAction(BlacklistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BlockedHosts.hosts.clear();
        BlockedHosts.save();
        // The second part of the binding is cast to a RecyclerView, and a missing adapter is
        // skipped.
        BlockAdapter adapter = (BlockAdapter) ((androidx.recyclerview.widget.RecyclerView) fragment.getBinding().second).getAdapter();
        if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
