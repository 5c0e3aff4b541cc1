// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao.
package shared;

public final class ProviderCache {
    public static ScopedProvider cached(ValueFactory factory) {
        return factory::get;
    }
}
