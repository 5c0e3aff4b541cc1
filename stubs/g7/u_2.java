// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.BookmarkDao (a provider).
package g7;

public interface u_2 {
    Object a_6();
}
