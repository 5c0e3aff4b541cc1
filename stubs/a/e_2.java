// Stand-in for a Google Play services internal named by a dead role of adshow.BookmarkDao (a bound service).
package a;

public final class e_2 {
}
