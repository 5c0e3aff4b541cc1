// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao (a provider).
package providers;

public interface ValueSource {
    Object get();
}
