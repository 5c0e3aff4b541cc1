package model;

/** Result of a content-length probe: the body length and whether the server answered 206. */
public final class RangeInfo {
    public long length;
    public boolean supportsRange;

    public long getContentLength() {
        return length;
    }

    public boolean getCanBlock() {
        return supportsRange;
    }
}
