// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (string concatenation outline).
package a1;

public final class b_2 {
    public static String h(String first, String second) {
        return first + second;
    }
}
