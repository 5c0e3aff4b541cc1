/*
 * Decides whether a URL may be handled. A URL is rejected when its authority contains any of nine
 * site domains, or when the whole URL contains video.twimg.com and ends in .m4s or .mp4. All other
 * URLs are allowed.
 */
package app.video;

import android.net.Uri;

import app.text.StringUtils;

import java.util.LinkedHashSet;

public abstract class UrlFilter {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.add("v.qq.com");
        linkedHashSet.add("youku.com");
        linkedHashSet.add("youtube.com");
        linkedHashSet.add("iqiyi.com");
        linkedHashSet.add("bilibili.com");
        linkedHashSet.add("mgtv.com");
        linkedHashSet.add("sohu.com");
        linkedHashSet.add("acfun.cn");
        linkedHashSet.add("pornhub.com");
    }

    // Rejects streaming site hosts and Twitter video segments and files.
    public static boolean isAllowedUrl(String str) {
        // getAuthority is null for URLs without an authority, such as relative paths, and then
        // every domain check is skipped. Matching is by substring, so m.youtube.com matches too,
        // and so would any host that merely contains the text.
        String authority = Uri.parse(str).getAuthority();
        String str2 = "v.qq.com";
        if (authority != null && StringUtils.contains(authority, str2)) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "youku.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "youtube.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "iqiyi.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "bilibili.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "mgtv.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "sohu.com")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "acfun.cn")) {
            return false;
        }

        if (authority != null && StringUtils.contains(authority, str2 = "pornhub.com")) {
            return false;
        }

        // From here str2 holds video.twimg.com, and the final check reuses it.
        if (StringUtils.contains(str, str2 = "video.twimg.com") && StringUtils.endsWith(str, ".m4s", false)) {
            return false;
        }

        return !StringUtils.contains(str, str2) || !StringUtils.endsWith(str, ".mp4", false);
    }
}
