// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (Crashlytics event log part).
package app.ads;

public final class j1_2 {
}
