// Stand-in for a Play Core (asset packs) internal named by a dead role of adshow.TabBrowserDao.
package support;

public final class ServiceHandle {
}
