// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.BookmarkDao.
package g7;

public final class t_2 {
    public static s_2 b(u_2 provider) {
        return new s_2() {
        };
    }
}
