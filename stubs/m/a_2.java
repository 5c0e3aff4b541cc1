// Stand-in for a Google Play services internal named by a dead role of adshow.BookmarkDao (a service callback).
package m;

public final class a_2 {
}
