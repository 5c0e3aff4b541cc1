// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.TabBrowserDao and adshow.BookmarkDao.
package com.google.android.play.core.assetpacks;

public final class k0_2 {
}
