// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (datatransport clock).
package n4;

public interface a_2 {
}
