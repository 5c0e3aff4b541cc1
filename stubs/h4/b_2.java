// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (a component factory).
package h4;

public interface b_2 {
    Object get();
}
