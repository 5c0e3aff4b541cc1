// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao.
package shared;

public final class FormLoaderFactory {
    public FormLoaderFactory(ScopedProvider a, ScopedProvider b, ScopedProvider c, ScopedProvider d, ScopedProvider e, ScopedProvider f) {
    }
}
