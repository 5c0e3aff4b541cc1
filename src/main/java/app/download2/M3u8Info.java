/*
 * Value holder that pairs a playlist entry list with the headers used to request it. Equality,
 * hashing and the text form are all based on both fields. A new instance has a null list and an
 * empty header map.
 */
package app.download2;

import checks.ObjectChecks;

import java.util.Collections;

import java.util.List;
import java.util.Map;

public final class M3u8Info {
    public List listType;
    public Map requestHeaders;

    public M3u8Info() {
        Map emptyMap = Collections.emptyMap();
        this.listType = null;
        this.requestHeaders = emptyMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof M3u8Info)) {
            return false;
        }
        M3u8Info m3u8Info = (M3u8Info) obj;
        if (!ObjectChecks.areEqual(this.listType, m3u8Info.listType)) {
            return false;
        }
        if (!ObjectChecks.areEqual(this.requestHeaders, m3u8Info.requestHeaders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.listType;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        // A null list counts as 0. For example, a null list with an empty map gives 0 * 31 + 0 =
        // 0.
        return this.requestHeaders.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "M3U8Info(listType=" + this.listType + ", requestHeaders=" + this.requestHeaders + ")";
    }
}
