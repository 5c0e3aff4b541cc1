/*
 * Dialog click handler that adds an entry for the given url to BlockedHosts.hosts and then writes
 * the list to disk. The button pressed is ignored, and both switch branches run the same steps:
 * null-check the url, turn it into a key with d_2.r, store that key, then call
 * BlockedHosts.save().
 */
package app.browser;

import android.content.DialogInterface;

import checks.ObjectChecks;

import java.util.TreeMap;

public final class BlockHostClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final String url;

    public BlockHostClickListener(String url, int mode) {
        this.mode = mode;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // 屏蔽此主机
                TreeMap treeMap = BlockedHosts.hosts;
                ObjectChecks.checkParameterNotNull(this.url, "url");
                String host = com.bumptech.glide.d_2.r(this.url);
                // The key is also stored as its own value, because BlockedHosts.isBlocked only
                // treats a non-empty stored value as blocked.
                BlockedHosts.hosts.put(host, host);
                BlockedHosts.save();
                break;
            default:
                int i = BrowserWebViewClient.FLAG_NONE;
                ObjectChecks.checkParameterNotNull(this.url, "$url");
                // 屏蔽此主机
                TreeMap treeMap2 = BlockedHosts.hosts;
                String host2 = com.bumptech.glide.d_2.r(this.url);
                BlockedHosts.hosts.put(host2, host2);
                BlockedHosts.save();
                break;
        }
    }
}
