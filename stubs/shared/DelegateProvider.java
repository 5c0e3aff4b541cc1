// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao.
package shared;

public final class DelegateProvider implements ScopedProvider {
    public ScopedProvider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
