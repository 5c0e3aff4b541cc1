/*
 * Runs a prepared SELECT against the database held by a BrowserLayoutBinding and maps the first
 * result row, if there is one, to an AdShow. Columns are located by name, so the query must return
 * interstitial_ad_show_count, rewarded_ad and id, or getColumnIndexOrThrow throws. The kind value
 * only decides when the statement is released: kind 1, used by getAdShowForm, releases it right
 * after the cursor is closed, while kind 0 keeps it until finalize runs.
 */
package adshow;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

public final class AdShowQuery implements Callable {
    public final int kind;

    public final BrowserLayoutBinding dao;

    public final RoomSQLiteQuery statement;

    public AdShowQuery(BrowserLayoutBinding browserLayoutBinding, RoomSQLiteQuery statement, int i) {
        this.kind = i;
        this.dao = browserLayoutBinding;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryAdShow();
            default:
                return queryAdShow();
        }
    }

    /**
     * Returns null when the cursor has no rows, and rows after the first are ignored. On both
     * branches the cursor is closed in finally, also when a column lookup throws.
     */
    public final AdShow queryAdShow() {
        AdShow result = null;
        switch (this.kind) {
            case 0: {
                Cursor query = ((RoomDatabase) this.dao.database).query(this.statement);
                try {
                    int interstitialAdShowCounts = CursorUtil.getColumnIndexOrThrow(query, "interstitial_ad_show_count");
                    int rewardedAdCounts = CursorUtil.getColumnIndexOrThrow(query, "rewarded_ad");
                    int id = CursorUtil.getColumnIndexOrThrow(query, "id");
                    if (query.moveToFirst()) {
                        int tmpInterstitialAdShowCounts = query.getInt(interstitialAdShowCounts);
                        int tmpRewardedAdCounts = query.getInt(rewardedAdCounts);
                        int tmpId = query.getInt(id);
                        result = new AdShow(tmpInterstitialAdShowCounts, tmpRewardedAdCounts, tmpId);
                    }
                    return result;
                } finally {
                    query.close();
                }
            }
            default: {
                Cursor query2 = ((RoomDatabase) this.dao.database).query(this.statement);
                try {
                    int interstitialAdShowCounts = CursorUtil.getColumnIndexOrThrow(query2, "interstitial_ad_show_count");
                    int rewardedAdCounts = CursorUtil.getColumnIndexOrThrow(query2, "rewarded_ad");
                    int id = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    if (query2.moveToFirst()) {
                        int tmpInterstitialAdShowCounts = query2.getInt(interstitialAdShowCounts);
                        int tmpRewardedAdCounts = query2.getInt(rewardedAdCounts);
                        int tmpId = query2.getInt(id);
                        result = new AdShow(tmpInterstitialAdShowCounts, tmpRewardedAdCounts, tmpId);
                    }
                    return result;
                } finally {
                    query2.close();
                    // Releasing here returns the query to Room's shared pool, so this callable
                    // must not run again afterwards because its statement may already belong to
                    // another acquire.
                    this.statement.release();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // Kind 0 defers the release to finalization, so the same statement stays usable
                // for repeated calls until the object is collected.
                this.statement.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
