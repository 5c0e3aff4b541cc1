// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (datatransport runtime).
package f4;

public final class o_2 {
    public o_2(n4.a_2 eventClock, n4.a_2 uptimeClock, j4.c_2 scheduler, k4.h_2 uploader, k4.i_2 initializer) {
    }
}
