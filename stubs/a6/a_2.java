// Stand-in for a Google Play services internal named by a dead role of adshow.BookmarkDao (sign-in options).
package a6;

public final class a_2 {
    public static final a_2 a = new a_2();
}
