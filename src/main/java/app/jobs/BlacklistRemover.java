/*
 * Switch listener for one row of the blocked-host list. When the switch is turned off, it removes
 * that row from the adapter, removes the host from BlockedHosts and saves. Turning the switch on
 * does nothing.
 */
package app.jobs;

import android.widget.CompoundButton;

import app.browser.BlockedHosts;
import app.ui.blockhost.BlockAdapter;

import checks.ObjectChecks;

public final class BlacklistRemover implements CompoundButton.OnCheckedChangeListener {
    public final BlockAdapter adapter;
    public final int position;
    public final String item;

    public BlacklistRemover(BlockAdapter blockAdapter, int position, String str) {
        this.adapter = blockAdapter;
        this.position = position;
        this.item = str;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BlockAdapter blockAdapter = this.adapter;
        ObjectChecks.checkNotNullParameter(blockAdapter, "$adapter");
        String str = this.item;
        ObjectChecks.checkNotNullParameter(str, "$item");
        // Unchecking drops the host from the list and from the saved blacklist
        if (!isChecked) {
            int removedPosition = this.position;
            blockAdapter.items.remove(removedPosition);
            blockAdapter.notifyItemRemoved(removedPosition);
            // The rows after the removed one shift up by one, so their bound positions change. For
            // example, removing position 2 from 5 items leaves 4, and the range refreshed starts
            // at 2 with a count of 4 - 2 = 2.
            blockAdapter.notifyItemRangeChanged(removedPosition, blockAdapter.getItemCount() - removedPosition);
            BlockedHosts.hosts.remove(str);
            BlockedHosts.save();
        }
    }
}
