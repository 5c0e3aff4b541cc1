/*
 * Handles taps in the player-choice popup that MediaMenuClickListener builds. It sets the check
 * mark on the tapped item in the popup it was given and passes the matching player code under the
 * "PlayCoreId" key to c_2.J.
 */
package app.media;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drarelor.media.MediaFragment;
import com.drarelor.supdownloader.R;

import checks.ObjectChecks;

public final class PlayerMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu popupMenu;

    public PlayerMenuItemClickListener(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = MediaFragment.DEFAULT_INDEX;

        PopupMenu popupMenu = this.popupMenu;
        ObjectChecks.checkNotNullParameter(popupMenu, "$this_apply");
        int itemId = menuItem.getItemId();
        // Stores the chosen player: 0 for the system player, 2 for the other one.
        if (itemId == R.id.systemPlayer) {
            popupMenu.getMenu().findItem(R.id.systemPlayer).setChecked(true);
            com.bumptech.glide.c_2.J("PlayCoreId", 0);
        } else if (itemId == R.id.otherPlayer) {
            popupMenu.getMenu().findItem(R.id.otherPlayer).setChecked(true);
            // Storing 2 meets the popup's non-zero test for the other player, so that item is
            // checked again the next time the popup opens.
            com.bumptech.glide.c_2.J("PlayCoreId", 2);
        }
        // Any other item id falls through without storing anything. False reports the click as not
        // consumed.
        return false;
    }
}
