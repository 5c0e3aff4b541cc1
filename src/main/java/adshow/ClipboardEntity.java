package adshow;

public final class ClipboardEntity {

    public final String url;
    public final long time;
    public final String code;
    public final int id;

    public ClipboardEntity(String url, String code, int id, long time) {
        // url and code are each passed to da.c_2.f with their name before any field is set.
        da.c_2.f(url, "url");
        da.c_2.f(code, "code");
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
        if (da.c_2.a(this.url, clipboardEntity.url)) {
            if (this.time == clipboardEntity.time && da.c_2.a(this.code, clipboardEntity.code) && this.id == clipboardEntity.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same four fields that equals compares, with 31 as the multiplier, so
        // equal entities hash alike.
        return Integer.hashCode(this.id) + com.applovin.impl.sdk.c.f_2.i(this.code, (Long.hashCode(this.time) + this.url.hashCode() * 31) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ClipboardEntity(url=" + this.url + ", time=" + this.time + ", code=" + this.code + ", id=" + this.id + ")";
    }
}
