/*
 * Hosts the browser tabs in a ViewPager2. onCreateView binds the layout, and onViewCreated
 * configures the pager, hands it the shared adapter, loads the tabs in a coroutine and subscribes
 * to four EventChannel names, each with a TabEventObserver given its own index. The binding exists
 * only between onCreateView and onDestroyView, and every !! relies on that order.
 */
package com.drarelor.browser.ui

import adapter.BrowserTabAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bus.EventChannel
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.databinding.FragmentBrowserIndexBinding
import common.TabEventObserver
import kotlinx.coroutines.launch
import pager.TabPageTransformer

class BrowserIndexFragment : Fragment() {
    private var binding: FragmentBrowserIndexBinding? = null
    /**
     * Lazy on the fragment rather than the view, so a recreated view is given the same adapter
     * instance.
     */
    val adapter: BrowserTabAdapter by lazy { BrowserTabAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swiping is switched off, so pages change only from code.
        binding!!.viewPager.isUserInputEnabled = false
        (binding!!.viewPager.getChildAt(0) as RecyclerView).layoutManager?.isItemPrefetchEnabled = false
        binding!!.viewPager.setPageTransformer(TabPageTransformer(11))
        binding!!.viewPager.adapter = adapter
        lifecycleScope.launch {
            adapter.loadTabs()
        }

        EventChannel.observe(this, "url from other app", TabEventObserver(this, 0))
        EventChannel.observe(this, "create new tab", TabEventObserver(this, 1))
        EventChannel.observe(this, "add a new tab", TabEventObserver(this, 2))
        EventChannel.observe(this, "on tab select", TabEventObserver(this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_browser_index, container, false)
        binding = FragmentBrowserIndexBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
