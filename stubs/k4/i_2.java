// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (datatransport work initializer).
package k4;

public interface i_2 {
}
