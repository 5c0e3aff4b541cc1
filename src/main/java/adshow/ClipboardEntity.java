/*
 * Holds one clipboard record and never changes after construction. url and code go through
 * ObjectChecks before any field is set, and equals, hashCode and toString all use the same four
 * fields.
 */
package adshow;

public final class ClipboardEntity {

    public final String url;
    public final long time;
    public final String code;
    public final int id;

    public ClipboardEntity(String url, String code, int id, long time) {
        // url and code are each passed to ObjectChecks.checkNotNullParameter with their name before any field is set.
        checks.ObjectChecks.checkNotNullParameter(url, "url");
        checks.ObjectChecks.checkNotNullParameter(code, "code");
        this.url = url;
        this.time = time;
        this.code = code;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardEntity)) {
            return false;
        }
        ClipboardEntity clipboardEntity = (ClipboardEntity) obj;
        if (checks.ObjectChecks.areEqual(this.url, clipboardEntity.url)) {
            if (this.time == clipboardEntity.time && checks.ObjectChecks.areEqual(this.code, clipboardEntity.code) && this.id == clipboardEntity.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes url's hash times 31, adds time's hash, multiplies by 31 again, passes that with code
     * to q6.HashUtil.combineString, then adds id. It reads the same fields that equals compares,
     * so equal entities always get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id) + q6.HashUtil.combineString((Long.hashCode(this.time) + this.url.hashCode() * 31) * 31, this.code, 31);
    }

    @Override
    public final String toString() {
        return "ClipboardEntity(url=" + this.url + ", time=" + this.time + ", code=" + this.code + ", id=" + this.id + ")";
    }
}
