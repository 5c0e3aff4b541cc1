// Stand-in for a Firebase/Crashlytics/datatransport internal named by a dead role of adshow.BookmarkDao (a Crashlytics event).
package app.ads;

public final class e0_2 {
    public final Long a;
    public final String b;
    public final h1_2 c;
    public final d8.i1_2 d;
    public final j1_2 e;

    public e0_2(Long a, String b, h1_2 c, d8.i1_2 d, j1_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
