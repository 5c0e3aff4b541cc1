// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (datatransport scheduler).
package j4;

public interface c_2 {
}
