// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (a Crashlytics stack frame).
package app.ads;

public final class l0_2 {
    public l0_2(Long pc, String symbol, String file, Long offset, Integer importance) {
    }
}
