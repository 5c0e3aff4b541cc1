/*
 * Back-press handler bound to TabFragment.onBack, using the fragment held as the receiver. In tab
 * mode, it steps back in the current tab's WebView history when it can and otherwise hands off to
 * BackNavigation. Outside tab mode, it requests the quit-to-app action. It always returns true, so
 * the press is reported as handled.
 */
package app.jobs;

import android.webkit.WebView;

import app.browser.WebBrowser;

import app.lifecycle.LifecycleCallbacks;

import app.ui.BackNavigation;

import config.RegexHolder;

import com.drarelor.browser.ui.TabFragment;
import com.drarelor.browser.widget.BrowserLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.LinkedHashMap;
import java.util.Stack;

public final class TabBackHandler extends FunctionReferenceImpl implements Function0 {
    public TabBackHandler(Object obj) {
        super(0, obj, TabFragment.class, "onBack", "onBack()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TabFragment tabFragment = (TabFragment) this.receiver;
        int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
        tabFragment.getClass();
        if (RegexHolder.tabMode) {
            BrowserLayout browserLayout = tabFragment.browserLayout;
            if (browserLayout != null) {
                BackNavigation backNavigation = BackNavigation.INSTANCE;
                // When there is no layout or no current tab, nothing happens, but the press is
                // still reported as handled.
                if (browserLayout.currentTab != null) {
                    // Go back in the current tab's history when possible
                    WebBrowser currentTab = browserLayout.getCurrentTab();
                    WebView webView = currentTab.webView;
                    if (webView != null ? webView.canGoBack() : false) {
                        Stack stack = currentTab.urlStack;
                        // urlStack is popped to keep it in step with the WebView history. The
                        // emptiness check avoids EmptyStackException when the stack is shorter
                        // than that history.
                        if (!stack.isEmpty()) {
                            stack.pop();
                        }
                        WebView webView2 = currentTab.webView;
                        if (webView2 != null) {
                            // Loading stops first, so a page still in progress does not keep
                            // loading alongside the back navigation.
                            webView2.stopLoading();
                        }
                        WebView webView3 = currentTab.webView;
                        if (webView3 != null) {
                            webView3.goBack();
                        }
                    } else {
                        backNavigation.navigateBack();
                    }
                }
            }
        }
        if (!RegexHolder.tabMode) {
                LifecycleCallbacks.launchPending(Unit.INSTANCE, "quit to app");
        }
        return Boolean.TRUE;
    }
}
