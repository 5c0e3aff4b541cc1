// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (a provider).
package lb;

public interface a_2 {
    Object get();
}
