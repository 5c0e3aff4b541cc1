/*
 * Holds one browser tab entry (id, title, url, a web-page id and a focus flag), with value
 * equality over all five fields.
 */
package adshow;

import checks.ObjectChecks;

public final class TabBrowserItem {
    public int id;
    public String title;
    public String url;
    public long tabWebPageId;
    public boolean isFocus;

    /**
     * New tabs start with id 0 and focus set; the other constructor takes tabWebPageId second and
     * id third.
     */
    public TabBrowserItem(String title, String url, long tabWebPageId) {
        this(title, tabWebPageId, 0, url, true);
    }

    public TabBrowserItem(String title, long tabWebPageId, int id, String url, boolean isFocus) {
        ObjectChecks.checkNotNullParameter(title, "title");
        ObjectChecks.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.url = url;
        this.tabWebPageId = tabWebPageId;
        this.isFocus = isFocus;
    }

    @Override
    public String toString() {
        return "TabBrowserItem(id=" + id + ", title=" + title + ", url=" + url + ", tabWebPageId=" + tabWebPageId + ", isFocus=" + isFocus + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabBrowserItem)) return false;
        TabBrowserItem that = (TabBrowserItem) other;
        if (id != that.id) return false;
        if (!ObjectChecks.areEqual(title, that.title)) return false;
        if (!ObjectChecks.areEqual(url, that.url)) return false;
        if (tabWebPageId != that.tabWebPageId) return false;
        if (isFocus != that.isFocus) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order with multiplier 31 and adds the focus flag last as
        // 1 or 0; every field is mutable, so editing one changes the hash of an item already
        // stored in a hash-based collection.
        int result = Integer.hashCode(id) * 31;
        result = q6.HashUtil.combineString(result, title, 31);
        result = q6.HashUtil.combineString(result, url, 31);
        result = (Long.hashCode(tabWebPageId) + result) * 31;
        return result + (isFocus ? 1 : 0);
    }
}
