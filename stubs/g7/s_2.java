// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.BookmarkDao (a lazy provider).
package g7;

public interface s_2 {
}
