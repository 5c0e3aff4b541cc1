// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao and adshow.BrowserLayoutBinding.
package shared;

public interface ScopedProvider extends ValueFactory {
}
