// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (Crashlytics event app part).
package app.ads;

public final class h1_2 {
}
