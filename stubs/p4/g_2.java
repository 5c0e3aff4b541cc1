// Stand-in for the Google Mobile Ads AdSize (obfuscated SDK name, not available).
package p4;

public class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 q = new g_2(-1, -2);
    public final int width;
    public final int height;
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
