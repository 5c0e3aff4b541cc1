/*
 * Room adapter for writing existing AdShow rows by id, where kind picks both the SQL and the
 * binding: 0 deletes, and any other value rewrites all columns with OR REPLACE conflict handling.
 * BrowserLayoutBinding creates one of each.
 */
package adshow;

import com.drarelor.database.DownloadInfoDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdShowUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public AdShowUpdateAdapter(DownloadInfoDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ad_show_form` WHERE `id` = ?";
            default:
                return "UPDATE OR REPLACE `ad_show_form` SET `interstitial_ad_show_count` = ?,`rewarded_ad` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindAdShow(statement, (AdShow) obj);
                return;
            default:
                bindAdShow(statement, (AdShow) obj);
                return;
        }
    }

    /**
     * Parameter positions must match createQuery. For the update, slots 1 to 3 take the new values
     * and slot 4 is the id in the WHERE clause, so both 3 and 4 receive item.id and the row keeps
     * its id.
     */
    public final void bindAdShow(SupportSQLiteStatement statement, AdShow item) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, item.id);
                return;
            default:
                statement.bindLong(1, item.interstitialAdShowCounts);
                statement.bindLong(2, item.rewardedAdCounts);
                statement.bindLong(3, item.id);
                statement.bindLong(4, item.id);
                return;
        }
    }
}
