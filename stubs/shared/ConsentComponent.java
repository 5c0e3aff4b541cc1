// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao.
package shared;

public final class ConsentComponent {
    public Object applicationProvider;
    public Object formSourceProvider;
    public Object formStateProvider;
    public Object taskExecutorProvider;
    public Object settingsStoreProvider;
}
