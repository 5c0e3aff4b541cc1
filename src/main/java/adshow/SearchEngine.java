/*
 * Holds one search-engine record (a title, two URL strings, a code, a collect flag and an integer
 * id) and gives it value semantics. toString, equals and hashCode all cover the same six fields,
 * so two instances with equal fields compare equal and hash alike. The mutation adapter and query
 * classes map instances to and from search_engine rows.
 */
package adshow;

import checks.ObjectChecks;

public final class SearchEngine {
    public final String title;
    public final String httpUrl;
    public final String searchUrl;
    public final String code;
    /**
     * The only mutable field; changing it on an instance held in a hash-based set or used as a map
     * key changes its hashCode and equality.
     */
    public boolean isCollect;
    public final int id;

    /**
     * Leaves id at 0, for records that have not yet been given an id.
     */
    public SearchEngine(String title, String httpUrl, String searchUrl, String code, boolean isCollect) {
        this(title, httpUrl, searchUrl, code, isCollect, 0);
    }

    public SearchEngine(String title, String httpUrl, String searchUrl, String code, boolean isCollect, int id) {
        this.title = title;
        this.httpUrl = httpUrl;
        this.searchUrl = searchUrl;
        this.code = code;
        this.isCollect = isCollect;
        this.id = id;
    }


    @Override
    public String toString() {
        return "SearchEngine(title=" + title + ", httpUrl=" + httpUrl + ", searchUrl=" + searchUrl + ", code=" + code + ", isCollect=" + isCollect + ", id=" + id + ")";
    }


    @Override
    public int hashCode() {
        // Null strings contribute 0 and isCollect contributes 1 or 0; each step multiplies the
        // running value by 31 before adding the next field.
        int result = title == null ? 0 : title.hashCode();
        result = result * 31 + (httpUrl == null ? 0 : httpUrl.hashCode());
        result = result * 31 + (searchUrl == null ? 0 : searchUrl.hashCode());
        result = result * 31 + (code == null ? 0 : code.hashCode());
        result = result * 31 + (isCollect ? 1 : 0);
        result = result * 31 + Integer.hashCode(id);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchEngine)) return false;
        SearchEngine that = (SearchEngine) other;
        if (!ObjectChecks.areEqual(title, that.title)) return false;
        if (!ObjectChecks.areEqual(httpUrl, that.httpUrl)) return false;
        if (!ObjectChecks.areEqual(searchUrl, that.searchUrl)) return false;
        if (!ObjectChecks.areEqual(code, that.code)) return false;
        if (isCollect != that.isCollect) return false;
        if (id != that.id) return false;
        return true;
    }
}
