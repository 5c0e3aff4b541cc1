/*
 * Callback for the tab fragment whose behaviour depends on the action index. Actions 0 and any
 * value other than 1 or 2 treat the argument as a URL, action 1 takes a TabBrowserItem, and action
 * 2 takes Unit. For URLs, openUrl with action 0 starts openTab in the fragment's lifecycle scope
 * and posts closes for both drawers; other actions start loadUrlWhenReady. Action 1 shows the
 * layout that already holds that tab id or adds a new tab. Action 2 starts openHomeTab.
 */
package app.jobs;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarelor.browser.ui.TabFragment;
import com.drarelor.browser.widget.BrowserLayout;

import adshow.BrowserLayoutBinding;
import adshow.TabBrowserItem;

import checks.ObjectChecks;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import logging.Logger;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TabUrlHandler extends Lambda implements Function1 {
    public final int action;
    public final TabFragment fragment;

    public TabUrlHandler(TabFragment tabFragment, int action) {
        super(1);
        this.action = action;
        this.fragment = tabFragment;
    }

    /**
     * invoke calls this only for action 0 and for values other than 1 and 2. Actions 1 and 2 never
     * reach it, so its default branch serves every remaining action.
     */
    public final void openUrl(String str) {
        int currentAction = this.action;
        TabFragment tabFragment = this.fragment;
        switch (currentAction) {
            case 0:
                ObjectChecks.checkNotNullParameter(str, "it");
                Logger.log(str, "ST--->外部链接");
                int defaultTabIndex = TabFragment.DEFAULT_TAB_INDEX;
                tabFragment.getClass();
                // The tab opens inside a coroutine, so the drawers are asked to close below
                // without waiting for it.
                ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(tabFragment), null, 0, (scope, cont) -> OpenTabCoroutineKt.openTab(tabFragment, str, (kotlin.coroutines.Continuation) cont), 3);
                // Close both drawers after opening the link
                BrowserLayoutBinding browserLayoutBinding = tabFragment.binding;
                ObjectChecks.checkNotNull(browserLayoutBinding);
                DrawerLayout drawerLayout = (DrawerLayout) browserLayoutBinding.deleteAdapter;
                // The closes are posted rather than called directly, so they run on a later pass
                // of the drawer's message loop. Action 0 closes the start drawer and action 1
                // closes the end drawer.
                drawerLayout.post(new DrawerToggleRunnable(drawerLayout, 0));
                BrowserLayoutBinding browserLayoutBinding2 = tabFragment.binding;
                ObjectChecks.checkNotNull(browserLayoutBinding2);
                DrawerLayout drawerLayout2 = (DrawerLayout) browserLayoutBinding2.deleteAdapter;
                drawerLayout2.post(new DrawerToggleRunnable(drawerLayout2, 1));
                return;
            default:
                ObjectChecks.checkNotNullParameter(str, "it");
                ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(tabFragment), null, 0, (scope, cont) -> LoadUrlCoroutineKt.loadUrlWhenReady(tabFragment, str, (kotlin.coroutines.Continuation) cont), 3);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object found = null;
        int currentAction = this.action;
        TabFragment tabFragment = this.fragment;
        switch (currentAction) {
            case 0:
                openUrl((String) obj);
                return unit;
            case 1:
                // Show the tab's existing layout, or create one for it
                TabBrowserItem tabBrowserItem = (TabBrowserItem) obj;
                ObjectChecks.checkNotNullParameter(tabBrowserItem, "tabItem");
                Logger.log(tabBrowserItem, "ST--->收到消息了22");
                Iterator it = tabFragment.browserLayouts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((BrowserLayout) next).getTabWebPageId() == tabBrowserItem.tabWebPageId) {
                        found = next;
                        break;
                    }
                }
                BrowserLayout browserLayout = (BrowserLayout) found;
                if (browserLayout != null) {
                    tabFragment.showBrowserLayout(browserLayout);
                } else {
                    // No layout matched, so a new tab is built from the item's URL and its tab
                    // page id.
                    TabFragment.addTab(tabFragment, tabBrowserItem.url, tabBrowserItem.tabWebPageId);
                }
                return unit;
            case 2:
                ObjectChecks.checkNotNullParameter((Unit) obj, "it");
                Logger.log("33", "ST--->收到消息了33");
                ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(tabFragment), null, 0, (scope, cont) -> HomeTabCoroutineKt.openHomeTab(tabFragment, (kotlin.coroutines.Continuation) cont), 3);
                return unit;
            default:
                openUrl((String) obj);
                return unit;
        }
    }
}
