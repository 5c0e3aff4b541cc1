// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (Crashlytics event device part).
package d8;

public final class i1_2 {
}
