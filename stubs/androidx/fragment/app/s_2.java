// Stand-in for a User Messaging Platform (consent) SDK internal named by a dead role of adshow.TabBrowserDao (R8 placed it in the fragment package).
package androidx.fragment.app;

public final class s_2 {
    public s_2(Object instance) {
    }
}
