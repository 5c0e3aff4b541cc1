// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (datatransport uploader).
package k4;

public interface h_2 {
}
