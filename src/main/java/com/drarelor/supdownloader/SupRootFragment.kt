/*
 * Shows three tab fragments, each a FragmentStackHostFragment given its own navigation graph, in
 * one container and switches between them from a bottom navigation bar. On first creation it
 * builds all three and adds them in one transaction that also applies the default tab. After
 * recreation it restores the selected index from the saved bundle and finds the existing children
 * by tag, so those tags must match the ones used when adding. The browser tab is only hidden and
 * shown, while the other two are detached and attached. The nav listener, selectTab and
 * onSaveInstanceState share selectedIndex, and updateBadge relies on binding being set.
 */
package com.drarelor.supdownloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import databinding.RootFragmentBinding
import app.lifecycle.LifecycleCallbacks
import kotlinx.coroutines.launch
import tabs.FragmentStackHostFragment
import androidx.viewbinding.ViewBindings

class SupRootFragment : Fragment(R.layout.root_fragment) {

    /**
     * Non-null only between onCreateView and onDestroyView; updateBadge dereferences it with !!,
     * so calling it outside that window throws.
     */
    var binding: RootFragmentBinding? = null

    /**
     * Position in the order browser 0, download 1, media 2, which both updateTabs and the nav
     * listener use; saved under "selectedIndex".
     */
    private var selectedIndex = DEFAULT_TAB_INDEX

    /**
     * Assigned on both branches of onCreate, so updateTabs and selectTab may only run after
     * onCreate.
     */
    private lateinit var browserFragment: FragmentStackHostFragment
    private lateinit var downloadFragment: FragmentStackHostFragment
    private lateinit var mediaFragment: FragmentStackHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so no child fragments exist yet.
        if (savedInstanceState == null) {
            browserFragment = FragmentStackHostFragment().apply {
                arguments = Bundle().apply {
                    putInt("navigationId", R.navigation.nav_graph_browser)
                }
            }
            downloadFragment = FragmentStackHostFragment().apply {
                arguments = Bundle().apply {
                    putInt("navigationId", R.navigation.nav_graph_download)
                }
            }
            mediaFragment = FragmentStackHostFragment().apply {
                arguments = Bundle().apply {
                    putInt("navigationId", R.navigation.nav_graph_media)
                }
            }
            // updateTabs runs inside the same transaction, so the tabs that are not selected never
            // appear: with index 0, browser is shown while download and media are detached.
            childFragmentManager.commit {
                add(R.id.containerBottomNavContent, browserFragment, "browserFragment")
                add(R.id.containerBottomNavContent, downloadFragment, "downloadFragment")
                add(R.id.containerBottomNavContent, mediaFragment, "mediaFragment")
                updateTabs(this, selectedIndex)
            }
        } else {
            // Falls back to the browser tab if no index was saved; the fragment manager restores
            // the children with their hidden or detached state, so updateTabs is not called again
            // here.
            selectedIndex = savedInstanceState.getInt("selectedIndex", DEFAULT_TAB_INDEX)
            // The cast throws if no fragment was restored under this tag.
            browserFragment =
                childFragmentManager.findFragmentByTag("browserFragment") as FragmentStackHostFragment
            downloadFragment =
                childFragmentManager.findFragmentByTag("downloadFragment") as FragmentStackHostFragment
            mediaFragment =
                childFragmentManager.findFragmentByTag("mediaFragment") as FragmentStackHostFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Overriding onCreateView means the layout given to the constructor is not inflated again;
        // the view is not attached to container.
        val view = inflater.inflate(R.layout.root_fragment, container, false)
        val layout = view as LinearLayout
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.containerBottomNavContent
        // Each required view is looked up in turn, and missingId is advanced before each lookup,
        // so the exception names the first one absent; if the container and line exist but
        // nav_view does not, it names nav_view.
        val contentContainer: FragmentContainerView? =
            ViewBindings.findChildViewById<View>(view, R.id.containerBottomNavContent) as FragmentContainerView?
        if (contentContainer != null) {
            missingId = R.id.line
            val line: View? = ViewBindings.findChildViewById<View>(view, R.id.line)
            if (line != null) {
                missingId = R.id.nav_view
                val navView: BottomNavigationView? =
                    ViewBindings.findChildViewById<View>(view, R.id.nav_view) as BottomNavigationView?
                if (navView != null) {
                    val binding = RootFragmentBinding(layout, layout, contentContainer, line, navView, 9)
                    this.binding = binding
                    return binding.root as LinearLayout
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // After this, binding?.navView in the stop callback yields null and the callback does
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the same tab is selected after recreation.
        outState.putInt("selectedIndex", selectedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the bottom navigation component.
        view.findViewById<BottomNavigationView>(R.id.nav_view).apply {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
            setOnItemSelectedListener { item ->
                val newIndex = when (item.itemId) {
                    R.id.supBrowserFragmentContainer -> 0
                    R.id.supDownloadFragmentContainer -> 1
                    R.id.supMediaFragmentContainer -> 2
                    else -> return@setOnItemSelectedListener false
                }
                // Reselecting the current tab returns false and commits no transaction.
                if (selectedIndex == newIndex) {
                    false
                } else {
                    selectTab(newIndex)
                    true
                }
            }
        }
        // Switch back to the browser tab when another screen asks for it
        LifecycleCallbacks.launchOnStop(this, "select browser tab") {
            (binding?.navView as BottomNavigationView?)?.let { navView ->
                navView.selectedItemId = navView.menu.getItem(0).itemId
            }
        }
        // Number 0 at index 1 hides the badge on the second menu item and clears any number it
        // showed.
        lifecycleScope.launch {
            updateBadge(this@SupRootFragment, 0, 1)
        }
    }

    /**
     * The index is stored before the commit, so a save that happens before the transaction runs
     * already records the new tab.
     */
    fun selectTab(tabIndex: Int) {
        selectedIndex = tabIndex
        childFragmentManager.commit {
            updateTabs(this, tabIndex)
        }
    }

    /**
     * For tabIndex 2, browser is hidden and set INVISIBLE, download is detached and media is
     * attached. The browser's view survives switching because it is only hidden, and setting its
     * visibility directly takes effect at once, before the transaction runs.
     */
    fun updateTabs(transaction: FragmentTransaction, tabIndex: Int) {
        arrayOf(
            browserFragment,
            downloadFragment,
            mediaFragment,
        ).forEachIndexed { index, fragment ->
            if (index == tabIndex) {
                if (fragment == browserFragment) {
                    transaction.show(fragment)
                    LifecycleCallbacks.launchPending(Unit, "resume webView")
                    fragment.view?.visibility = View.VISIBLE
                } else {
                    transaction.attach(fragment)
                }
            } else {
                if (fragment == browserFragment) {
                    transaction.hide(fragment)
                    LifecycleCallbacks.launchPending(Unit, "pause webView")
                    fragment.view?.visibility = View.INVISIBLE
                } else {
                    transaction.detach(fragment)
                }
            }
        }
        // One fade applies to every show, hide, attach and detach in the transaction.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Shows a red badge on the menu item at selectedItemIndex: number 3 makes it visible
         * showing 3, while 0 or less hides it and removes any number. getOrCreateBadge returns the
         * existing badge on later calls, so the colour is set again each time.
         */
        @JvmStatic
        fun updateBadge(fragment: SupRootFragment, number: Int, selectedItemIndex: Int) {
            // 直接绑定到目标菜单项
            val menuItem = (fragment.binding!!.navView as BottomNavigationView).menu.getItem(selectedItemIndex)
            val badge = (fragment.binding!!.navView as BottomNavigationView).getOrCreateBadge(menuItem.itemId)

            badge.backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.app_ff0000)

            // 设置文本并触发动画
            if (number > 0) {
                badge.isVisible = true
                badge.number = maxOf(0, number)
            } else {
                badge.isVisible = false
                if (badge.hasNumber()) {
                    badge.clearNumber()
                }
            }
        }
    }
}
