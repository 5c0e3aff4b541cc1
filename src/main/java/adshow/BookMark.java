/*
 * Immutable value object for a bookmark entry: title, URL, creation time, code, icon hash, a
 * collected flag and an id. equals and hashCode cover all seven fields and accept null in every
 * reference field, so they stay consistent with each other.
 */
package adshow;

import checks.ObjectChecks;

public final class BookMark {
    public final String title;

    public final String httpUrl;

    /**
     * Boxed Long, so a missing creation time is null rather than 0. In hashCode a null counts as
     * 0, while equals still tells null apart from 0L.
     */
    public final Long createAt;

    public final String code;

    public final String hashIcon;

    public final boolean isCollect;

    public final int id;

    public BookMark(String title, String httpUrl, Long createAt, String code, String hashIcon, boolean isCollect, int id) {
        this.title = title;
        this.httpUrl = httpUrl;
        this.createAt = createAt;
        this.code = code;
        this.hashIcon = hashIcon;
        this.isCollect = isCollect;
        this.id = id;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookMark bookmark)) {
            return false;
        }

        String value = this.title;

        // Nullable fields are compared through ObjectChecks.areEqual rather than through
        // this.title.equals, which would throw when the field is null.
        if (!ObjectChecks.areEqual(value, bookmark.title)) {
            return false;
        }
        value = this.httpUrl;

        if (!ObjectChecks.areEqual(value, bookmark.httpUrl)) {
            return false;
        }
        Long created = this.createAt;

        if (!ObjectChecks.areEqual(created, bookmark.createAt)) {
            return false;
        }
        value = this.code;

        if (!ObjectChecks.areEqual(value, bookmark.code)) {
            return false;
        }
        value = this.hashIcon;

        if (!ObjectChecks.areEqual(value, bookmark.hashIcon)) {
            return false;
        }
        if (this.isCollect != bookmark.isCollect) {
            return false;
        }
        return this.id == bookmark.id;
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, folded with the multiplier 31; null
        // fields count as 0 and isCollect counts as 1 or 0. Example: title "a" (hash 97) with
        // every other field null, false or 0 gives 97 * 31^6.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.httpUrl == null ? 0 : this.httpUrl.hashCode());
        result = result * 31 + (this.createAt == null ? 0 : this.createAt.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + (this.hashIcon == null ? 0 : this.hashIcon.hashCode());
        result = result * 31 + (this.isCollect ? 1 : 0);
        return result * 31 + Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "BookMark(title=" + this.title + ", httpUrl=" + this.httpUrl + ", createAt=" + this.createAt + ", code=" + this.code + ", hashIcon=" + this.hashIcon + ", isCollect=" + this.isCollect + ", id=" + this.id + ")";
    }
}
