// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.TabBrowserDao.
package com.google.android.play.core.assetpacks;

public final class c1_2 {
}
