// Stand-in for a Google Play services internal named by a dead role of adshow.BookmarkDao (a scope set).
package p;

public final class c_2 {
}
