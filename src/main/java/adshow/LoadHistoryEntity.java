/*
 * Holds one load history row and never changes after construction; LoadHistoryQuery builds it,
 * putting the create_time column into createAt. Every field except isCollect and id may be null,
 * and equals and hashCode use all seven fields.
 */
package adshow;

public final class LoadHistoryEntity {

    public final String title;
    public final String httpUrl;
    public final Long createAt;
    public final String code;
    public final String hashIcon;
    public final boolean isCollect;
    public final int id;

    public LoadHistoryEntity(String title, String httpUrl, Long createAt, String code, String hashIcon, boolean isCollect, int id) {
        this.title = title;
        this.httpUrl = httpUrl;
        this.createAt = createAt;
        this.code = code;
        this.hashIcon = hashIcon;
        this.isCollect = isCollect;
        this.id = id;
    }

    /**
     * Object fields go through ObjectChecks.areEqual and primitives through ==, and the check
     * stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadHistoryEntity)) {
            return false;
        }
        LoadHistoryEntity loadHistoryEntity = (LoadHistoryEntity) obj;
        if (checks.ObjectChecks.areEqual(this.title, loadHistoryEntity.title) && checks.ObjectChecks.areEqual(this.httpUrl, loadHistoryEntity.httpUrl) && checks.ObjectChecks.areEqual(this.createAt, loadHistoryEntity.createAt) && checks.ObjectChecks.areEqual(this.code, loadHistoryEntity.code) && checks.ObjectChecks.areEqual(this.hashIcon, loadHistoryEntity.hashIcon) && this.isCollect == loadHistoryEntity.isCollect && this.id == loadHistoryEntity.id) {
            return true;
        }
        return false;
    }

    /**
     * Folds in title, httpUrl, createAt, code and hashIcon in that order, with 0 for a null field,
     * multiplying by 31 after each. It then adds 1 or 0 for isCollect, multiplies by 31 once more
     * and adds id. With all five fields null, isCollect false and id 5, the result is 5; with
     * isCollect true it is 5 + 31 = 36.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        String str = this.title;
        int i3 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i4 = i * 31;
        String str2 = this.httpUrl;
        if (str2 == null) {
            i2 = 0;
        } else {
            i2 = str2.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        Long l = this.createAt;
        if (l != null) {
            i3 = l.hashCode();
        }
        int i6 = (i5 + i3) * 31;
        String str3 = this.code;
        // i and i2 are reused for code and hashIcon, but both branches reassign them, so no
        // earlier value carries over.
        if (str3 != null) {
            i = str3.hashCode();
        } else {
            i = 0;
        }
        int i7 = (i6 + i) * 31;
        String str4 = this.hashIcon;
        if (str4 != null) {
            i2 = str4.hashCode();
        } else {
            i2 = 0;
        }
        int i8 = (i7 + i2) * 31;
        boolean z = this.isCollect;
        return Integer.hashCode(this.id) + ((i8 + (z ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "LoadHistory(title=" + this.title + ", httpUrl=" + this.httpUrl + ", createAt=" + this.createAt + ", code=" + this.code + ", hashIcon=" + this.hashIcon + ", isCollect=" + this.isCollect + ", id=" + this.id + ")";
    }
}
