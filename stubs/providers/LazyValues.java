// Stand-in for a Google Mobile Ads (AdMob) SDK internal named by a dead role of adshow.TabBrowserDao.
package providers;

public final class LazyValues {
    public static LazyValue lazyOf(ValueSource source) {
        return source::get;
    }
}
