/*
 * Runs a tabbed browser screen. It keeps a LinkedList of BrowserTab records whose last element is
 * the foreground tab, and swaps that tab's SWebView into the FrameLayout cast from binding.e. Tab
 * rows arrive from TabViewModel.tabsState: each emission updates the toolbar tab count and opens
 * the newest row through openWebTab. EventBus messages for tab select, new tab, search url, shared
 * url and quit route into restoreTab, openWebTab, loadUrlInCurrentTab and finish. Back navigation
 * tries the page's own history first, then the tab's stack of web views, and falls back to
 * closeCurrentTab, while isHomeTab decides whether a URL edits the tab row or drives the live web
 * view.
 */
package com.drarelor.supdownloader.ui.tab

import adapter.SearchSuggestionAdapter
import adapter.TabListener
import android.Manifest
import android.annotation.SuppressLint
import android.app.ComponentCaller
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.y_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import anim.SearchBarTransition
import app.dialog.BaseActivity
import browser.ResultRequester
import browser.TabHistoryStack
import browser.TabItem
import browser.TabWebStack
import browser.isModified
import browser.tabKey
import com.google.android.gms.internal.ads.cq0
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.drarelor.browser.widget.DragFloatActionView
import com.drarelor.browser.widget.SupWebProgressBar
import com.drarelor.supdownloader.R
import com.drarelor.web.SWebView
import contract.PermissionContract
import contract.ResultContract
import databinding.MenuBarBinding
import databinding.ToolbarBinding
import db.AppDatabase
import event.EventBus
import ext.hide
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import prefs.SPUtils
import record.BrowserTab
import storage.StoragePaths
import style.ActivityStyler
import tabhost.TabIdleHandler
import tabhost.TabServiceConnection
import tabhost.TabWebUi
import app.browser.jobs.EaseInterpolator
import util.FileNameUtils
import util.WebViewPool
import viewmodel.TabViewModel
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

@SuppressLint("InflateParams")
class STabActivity : BaseActivity(), TabListener {

    /**
     * Assigned in onCreate just before setContentView; reading it any earlier throws
     * UninitializedPropertyAccessException, and that includes the first touch of transitionSet.
     */
    lateinit var binding: y_2

    @Volatile
    var isServiceBound = false

    val lazyEmptyState by lazy { View(this) }
    /**
     * The fourth argument makes the popup focusable, so it takes key input while it is shown; the
     * first access inflates barBinding.
     */
    val popupWindow by lazy {
        PopupWindow(
            barBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
    }
    val clipboardManager by lazy { getSystemService(ClipboardManager::class.java) }
    val tabViewModel: TabViewModel by viewModels()

    val lazyAppBar by lazy { findViewById<View>(R.id.toolbar) }
    val barBinding by lazy { MenuBarBinding.inflate(layoutInflater) }
    val loadingPopup by lazy { PopupWindow(this) }

    val serviceConnection = TabServiceConnection()

    val webViewPool = WebViewPool()

    val lazyResultLauncher = ResultRequester(this, ResultContract()) { }
    val sendDataReceiver = cq0(2)

    /**
     * The callback creates the download folder once the permission request returns; onCreate only
     * uses this launcher on API 32 and lower.
     */
    val permissionLauncher = ResultRequester(this, PermissionContract(this)) { createDownloadDir() }

    @Volatile
    var isLoading = true
    /**
     * Order carries meaning: the last element is the foreground tab that currentWebView, back
     * handling and closeCurrentTab act on, and moveTabToTop keeps a chosen tab at the end.
     */
    val tabStack = LinkedList<BrowserTab>()
    /**
     * Makes the first openWebTab call load its URL even when the stored tab URL already matches;
     * openWebTab clears it afterwards.
     */
    var isFirstLoad = true

    @Volatile
    var isToolbarVisible = true

    /**
     * Starts true and is cleared by restoreTab and openWebTab; while it is true,
     * loadUrlInCurrentTab edits the tab row instead of the web view, and back deletes the tab or
     * quits.
     */
    @Volatile
    var isHomeTab = true
    val tabsPopup by lazy { PopupWindow(this) }
    /**
     * Built lazily because buildSearchTransition reads binding, which does not exist until
     * onCreate has run.
     */
    val transitionSet by lazy { buildSearchTransition(true) }
    /**
     * A single callback object that is attached only to the foreground web view; the other views
     * get setWebUiImpl(null), so their events do not reach the toolbar.
     */
    val webUi = TabWebUi(this)

    /**
     * Throws NoSuchElementException when tabStack is empty, so callers outside a non-empty check
     * depend on at least one tab having been opened.
     */
    val currentWebView: SWebView get() = tabStack.last().webView

    /**
     * First resets the loading UI, with the progress bar at 100 and hidden and the refresh icon
     * restored. It then pops the newest history entry of the foreground tab, removing it from
     * existingTabs and savedStates, before choosing between home-tab removal, WebView history, the
     * tab's web view stack and closeCurrentTab.
     */
    fun handleBackPress() {
        val progressBar = binding.f as SupWebProgressBar
        progressBar.progress = 100
        (binding.f as SupWebProgressBar).hide()
        (binding.a as DragFloatActionView).reset()
        // The "refresh" tag is what makes the ivRefresh click listener reload rather than stop
        // loading.
        this.barBinding.ivRefresh.tag = "refresh"
        barBinding.ivRefresh.setImageResource(R.drawable.ic_round_refresh_24)
        this.isLoading = false

        // With no tabs there is nothing to pop or navigate, but the UI reset above has still
        // happened.
        if (tabStack.isEmpty()) {
            return
        }
        val lastItem = tabStack.lastOrNull()
        lastItem?.historyStack?.let { tabHistoryStack ->
            val elements = tabHistoryStack.elementsView
            if (elements.isNotEmpty()) {
                // Each back press shortens the tab history by one entry, even when the press ends
                // up as a goBack inside the page.
                val removedTab = elements.removeLast()

                // 从 existingTabs 集合中删除该记录
                tabHistoryStack.existingTabs.remove(removedTab)

                // 从 Map 中删除对应项
                tabHistoryStack.savedStates.remove(removedTab)
            }
        }
        // The remaining URLs are collected only for the log line below.
        val lastItem2 = tabStack.lastOrNull()
        val urlsStack: TabHistoryStack? = lastItem2?.historyStack
        val urls: MutableList<String>? = if (lastItem2 != null && urlsStack != null) {
            val tabHistoryStack = urlsStack
            val currentTabs = tabHistoryStack.elementsView.toList()
            val newList = mutableListOf<String>()
            for (t in currentTabs) {
                newList.add(t.url)
            }
            newList
        } else {
            null
        }
        Logger.log(urls, "ST--->url弹出后的栈")
        // Example: on the home tab with a count of 3, the foreground row is deleted in
        // viewModelScope; with a count of 1, the activity is asked to quit instead.
        if (isHomeTab) {
            if ((binding.d as ToolbarBinding).tabCount.count > 1) {
                //Home首页删除单前tab
                val viewModel = tabViewModel
                val item = tabStack.last().item
                viewModel.viewModelScope.launch { viewModel.deleteTab(item) }
            } else {
                EventBus.post(Unit, "quit to app")
            }
        } else {
            // The page's own history comes first, and the early return leaves the tab's web view
            // stack untouched.
            if (currentWebView.canGoBack()) {
                // Stop currentWebView's stuff before going back
                currentWebView.stopLoading()
                currentWebView.goBack()
                return
            }
            val lastItem3 = tabStack.lastOrNull()
            val webViewStack: TabWebStack? = lastItem3?.webStack
            if (webViewStack != null && webViewStack.webViews.size >= 1) {
                val tabWebStack = webViewStack.webViews
                if (tabWebStack.isNotEmpty()) {
                    // Drops the saved state stored under the outgoing view's URL before popping
                    // it, so restoreTab cannot restore that entry later.
                    val previousWebView = tabWebStack.lastOrNull() as WebView?
                    previousWebView?.let { webViewStack.savedStates.remove(it.url ?: "") }
                }
                val removedWebView =
                    if (tabWebStack.isNotEmpty()) tabWebStack.removeLast() else null
                // The popped view is stopped, cut off from webUi and released; it is not handed
                // back to webViewPool.
                removedWebView?.apply {
                    fileList.clear()
                    // Stop currentWebView's stuff before going back
                    stopLoading()
                    setWebUiImpl(null)
                    release()
                }
                Logger.log(tabStack.last.webStack.webViews.size, "ST--->回退webViewStack")
                // An empty previous view (no URL) counts as nothing to return to, so the tab is
                // closed instead.
                val previous = webViewStack.webViews.lastOrNull()
                if (previous != null) {
                    Logger.log(previous.url, "ST--->回退webViewStack url")
                    if (TextUtils.isEmpty(previous.url)) {
                        previous.stopLoading()
                        closeCurrentTab()
                        return
                    }
                    // The container's tag holds the TabItem currently shown; its id finds the
                    // BrowserTab whose webView is swapped back.
                    val currentTabId = (binding.e as FrameLayout).tag as TabItem?
                    currentTabId?.let { tab ->
                        findTabById(tabStack, tab.id)?.let { tabItem ->
                            previous.setWebUiImpl(null) // 重置回调
                            tabItem.webView = previous
                            Logger.log(previous.url, "ST--->回退goBack url")
                            (binding.d as ToolbarBinding).urlBar.urlText.setText(previous.url)
                            tabItem.webView.setWebUiImpl(webUi)

                            // @清空原控件
                            removeWebViews(binding.e as FrameLayout)
                            // @设置标志
                            (binding.e as FrameLayout).tag = tab
                            // @添加新控件
                            tabItem.webView.layoutParams =
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            (binding.e as FrameLayout).addView(tabItem.webView, 0)
                            // Resumes a view that detachAllWebViews or restoreTab had paused
                            // earlier.
                            tabItem.webView.onResume()
                        }
                    }
                } else {
                    closeCurrentTab()
                }
            } else {
                closeCurrentTab()
            }
        }
        Logger.log(tabStack.last.historyStack.elementsView.toList(), "ST--->栈中urls出栈")
    }

    /**
     * Works through a fixed order of cases. If the tab history still has a URL, that URL is
     * reopened in the shown tab; otherwise the page goes back if it can. Failing that, the tab is
     * deleted when there are several, reset to "home_tab" when it is the only one and has no
     * history or web views, and in the remaining cases the activity quits on the home tab or the
     * tab is reset to home.
     */
    fun closeCurrentTab() {
        if (!tabStack.isEmpty()) {
            val itemHistoryView =
                tabStack.last.historyStack.elementsView.lastOrNull()
            val currentTabUrl = itemHistoryView?.url ?: ""
            //如果有url就打开这个url
            if (!TextUtils.isEmpty(currentTabUrl)) {
                val currentTabId = (binding.e as FrameLayout).tag as TabItem?
                currentTabId?.apply {
                    //找到这个id,打开上个界面
                    url = currentTabUrl
                    title = currentTabUrl
                    isModified = true
                    restoreTab(this)
                }
            } else {
                try {
                    if (currentWebView.canGoBack()) {
                        currentWebView.stopLoading()
                        currentWebView.goBack()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //存在不止一个tab 关闭
                if ((binding.d as ToolbarBinding).tabCount.count > 1) {
                    //Home首页删除单前tab
                    // 直接删除当前tab,不处理变化
                    val viewModel = tabViewModel
                    val item = tabStack.last().item
                    viewModel.viewModelScope.launch { viewModel.deleteTab(item) }
                    Logger.log((binding.d as ToolbarBinding).tabCount.count, "ST--->删除tab")
                } else {
                    // Both the history and the web view stack of the foreground tab have to be
                    // empty for the single-tab case to reset the row.
                    val isEmpty =
                        tabStack.last.historyStack.elementsView.isEmpty() && tabStack.last.webStack.webViews.isEmpty()
                    val webViewCount = (binding.d as ToolbarBinding).tabCount.count
                    if (webViewCount == 1 && isEmpty) {
                        if (!tabStack.isEmpty()) {
                            //只有一个tab,直接修改tab url
                            tabStack.last().item.url = "home_tab"
                            tabStack.last().item.title = "Home"
                            //本地修改，修改tab_url
                            tabViewModel.updateTab(tabStack.last().item)
                        }
                    } else {
                        if (isHomeTab) {
                            EventBus.post(Unit, "quit to app")
                        } else {
                            //tab和记录有多个 修改当前tab 为主页
                            if (!tabStack.isEmpty()) {
                                tabStack.last().item.url = "home_tab"
                                tabStack.last().item.title = "Home"
                                //本地修改，修改tab_url
                                tabViewModel.updateTab(tabStack.last().item)
                            }
                        }
                    }
                }
            }
        }
    }


    //找到前面的webView
    fun restoreTab(tabBean: TabItem) {
        // For a tab already in tabStack, restoreTab moves it to the end, pauses and detaches its
        // old view, and installs a pooled or new SWebView. It then pushes that view onto the tab's
        // web stack and either restores saved state or loads the URL. An unknown id falls through
        // to openWebTab with restore false.
        isHomeTab = false
        //输入框设置url
        (binding.d as ToolbarBinding).urlBar.urlText.setText(tabBean.url)
        val tab = findTabById(tabStack, tabBean.id)
        if (tab != null) {
            //存在
            Logger.log(tabBean.url, "ST--->添加新Tab1")
            // The selected tab becomes the foreground tab, the last of tabStack, as openWebTab makes it.
            moveTabToTop(tab.item.tabKey)
            // The old view is paused and cut off from callbacks but not released; it stays on the
            // web stack if it was pushed there earlier, so back can return to it.
            tab.webView.setWebUiImpl(null)
            tab.webView.apply {
                pauseMedia()
                webUiCallback = null
                onPause()
            }

            showSearchPanel()

            // The pool is taken from its end; when it is empty, a new SWebView is built with no
            // attributes.
            val newWebView = webViewPool.views.removeLastOrNull() ?: SWebView(this, null)
            tab.webView = newWebView
            newWebView.setWebUiImpl(webUi)
            // @清空原图层
            removeWebViews(binding.e as FrameLayout)
            // @设置标志
            (binding.e as FrameLayout).tag = tabBean
            // @添加新控件
            tab.webView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (binding.e as FrameLayout).addView(tab.webView, 0)
            (binding.e as FrameLayout).alpha = 0f
            (binding.e as FrameLayout).animate()
                .alpha(1f)
                .setDuration(200)
                .start()
            // Pushing the new view lets handleBackPress pop back to the view underneath it.
            tab.webStack.push(tab.webView)
            // 恢复最后一个保存的 WebView 的状态
            val lastSavedState =
                tab.webStack.savedStates[tabBean.url]
            // Saved state for the URL takes priority, and the early return skips loadUrl so the
            // restored page is not reloaded.
            if (lastSavedState != null) {
                Logger.log("回复中...", "ST--->回复网页")
                tab.webView.restoreState(lastSavedState)
                return
            }
            // 加载新 URL
            tab.webView.loadUrl(tabBean.url)
            return
        }
        //不存在
        Logger.log(tabBean.url, "ST--->添加新Tab2")
        openWebTab(tabBean, false)
    }

    /**
     * Opens or refocuses a tab. refreshWeb compares the stored tab URL with the requested one: a
     * new tab has "" and so loads, while an existing tab with the same URL is only loaded on the
     * very first call. With restore true, the view is not pushed onto the web stack.
     */
    fun openWebTab(tabsBean: TabItem, restore: Boolean) {
        (binding.d as ToolbarBinding).urlBar.urlText.setText(tabsBean.url)

        showSearchPanel()
        // Every tab's view is paused and detached before the swap, so no background view keeps
        // playing media or calling webUi.
        detachAllWebViews()
        isHomeTab = false
        //判断是否已存在这个webTab
        var tab = findTabById(tabStack, tabsBean.id)
        //进行判断，是否重加载这个url
        val tabUrl = tab?.item?.url ?: ""
        val refreshWeb = !TextUtils.equals(tabUrl, tabsBean.url)
        // A new tab is appended, which already makes it the foreground tab; moveTabToTop below
        // then matches by tabKey, while the lookup above matched by id.
        if (tab == null) {
            val newWebView: SWebView = webViewPool.views.removeLastOrNull() ?: SWebView(this, null)
            tab = BrowserTab(tabsBean, newWebView)
            //创建新的
            tabStack.add(tab)
        }

        moveTabToTop(tabsBean.tabKey)

        //@ 清空原图层
        removeWebViews(binding.e as FrameLayout)
        Logger.log("刷新view", "ST--->goToWeb")
        val container = binding.e as FrameLayout
        // @设置标志
        container.tag = tabsBean
        // @添加新控件
        tab.webView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (binding.e as FrameLayout).addView(tab.webView, 0)

        // Forces a fresh measure and draw of the view and container after the child change.
        tab.webView.requestLayout()
        container.requestLayout()
        container.invalidate()

        // 添加淡入动画
        (binding.e as FrameLayout).alpha = 0f // 设置初始透明度为0，表示不可见

        (binding.e as FrameLayout).animate()
            .alpha(1f) // 设置透明度为1，使其可见
            .setDuration(200) // 设置动画持续时间为200毫秒
            .start()
        tab.webView.setWebUiImpl(webUi)
        if (!restore) {
            tab.webStack.push(tab.webView)
        }
        tab.webView.onResume()
        //如果是新的加载
        Logger.log("$isFirstLoad<--->${refreshWeb || isFirstLoad}", "ST--->")
        if (refreshWeb || isFirstLoad) {
            tab.webView.loadUrl(tabsBean.url)
        }
        isFirstLoad = false
        Logger.log("new_Url:${tabsBean.url}", "ST--->")
        Logger.log("old_url:${tab.webView.url}", "ST--->")
        Logger.log("webView:${tab.webView.visibility == View.VISIBLE}", "ST--->")
    }


    /**
     * Breaks right after removing the element, so the iterator is never advanced after the change
     * and no ConcurrentModificationException is raised. An id with no match leaves the list as it
     * was.
     */
    fun moveTabToTop(id: Long) {
        val iter = tabStack.iterator()
        while (iter.hasNext()) {
            val tmpBean = iter.next()
            if (tmpBean.item.tabKey == id) {
                tabStack.remove(tmpBean)
                tabStack.addLast(tmpBean)
                break
            }
        }
    }


    /**
     * On the home tab, the URL goes into the shown TabItem and is persisted through updateTab, and
     * the web view is not touched; a null tag does nothing. Otherwise the foreground view loads
     * the URL.
     */
    fun loadUrlInCurrentTab(url: String) {
        if (isHomeTab) {
            //修改tab和web图层
            val tag = (binding.e as FrameLayout).tag as TabItem?
            if (tag != null) {
                tag.url = url
                tag.title = url
                tag.isModified = true
                tabViewModel.updateTab(tag)
            }
            return
        }
        currentWebView.loadUrl(url)
    }

    /**
     * Covers every tab, not only the foreground one, and leaves the views in place in their
     * stacks.
     */
    fun detachAllWebViews() {
        if (!tabStack.isEmpty()) {
            for (tab in tabStack) {
                tab.webView.setWebUiImpl(null)
                tab.webView.apply {
                    pauseMedia()
                    webUiCallback = null
                    onPause()
                }
            }
        }
    }

    /**
     * A view with no URL loads the tab's stored URL instead of reloading. Otherwise any pending
     * post of loadTimeoutRunnable is removed from the view's queue before the reload.
     */
    fun reloadCurrentPage() {
        if (TextUtils.isEmpty(currentWebView.url)) {
            currentWebView.loadUrl(tabStack.last.item.url)
            return
        }
        currentWebView.apply {
            removeCallbacks(loadTimeoutRunnable)
        }
        currentWebView.reload()
    }

    /**
     * The index selects a bottom navigation menu item, and its badge is created on demand.
     * Example: a download list of 3 at index 1 shows "3", while a count of 0 hides the badge and
     * clears its number.
     */
    fun updateBadge(count: Int, index: Int) {
        val menu = (binding.c as BottomNavigationView).menu
        val itemId = menu.getItem(index).itemId
        val badge = (binding.c as BottomNavigationView).getOrCreateBadge(itemId)
        badge.backgroundColor = getColor(R.color.app_ff0000)
        if (count > 0) {
            badge.setVisible(true)
            badge.number = count
            return
        }
        badge.setVisible(false)
        badge.clearNumber()
    }

    /**
     * Matches on item.id, not tabKey, and returns the first match or null.
     */
    fun findTabById(list: LinkedList<BrowserTab>, id: Int): BrowserTab? =
        list.firstOrNull { it.item.id == id }

    /**
     * The "on tab select" observer registered in onCreate turns this post into restoreTab.
     */
    override fun onTabSelected(item: TabItem) {
        Logger.log(item.url, "ST--->tab点击")
        EventBus.post(item, "on tab select")
    }

    /**
     * Deletes the row through the DAO in lifecycleScope, unlike back and close, which go through
     * tabViewModel.deleteTab.
     */
    override fun onTabRemoved(item: TabItem) {
        Logger.log(item, "ST--->tab点击删除")
        lifecycleScope.launch {
            AppDatabase.getInstance().tabDao().delete(item)
        }
    }

    override fun finish() {
        super.finish()
        ActivityStyler.setup(this)
    }

    /**
     * WebView children are removed first, then ImageView children; any other child of the
     * container stays.
     */
    fun removeWebViews(group: FrameLayout) {
        // @清空原控件
        val container = binding.e as FrameLayout
        for (element in group.children.filter { it is WebView }) {
            container.removeView(element)
        }
        val container2 = binding.e as FrameLayout
        for (element in group.children.filter { it is ImageView }) {
            container2.removeView(element)
        }
    }

    /**
     * Posting defers requestLayout until after the current frame's work; the toolbar check then
     * runs immediately.
     */
    fun refreshLayout() {
        val container = binding.e as FrameLayout
        container.post { container.requestLayout() }
        animateToolbarHide()
    }

    /**
     * Uses the laid-out height, or a measured one when the layout has not happened yet. Only a
     * fully collapsed toolbar, one with translationY below -(height - 0.01), animates back to 0
     * over 100 ms. Example: at height 56 and translationY -56, the offset at interpolated time 0.5
     * is -28. The animation is started on the container only to drive these ticks.
     */
    fun animateToolbarHide() {
        val toolbarLayout = (binding.d as ToolbarBinding).toolbarLayout
        val totalHeight = toolbarLayout.height.takeIf { it != 0 } ?: run {
            toolbarLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            toolbarLayout.measuredHeight
        }
        // 工具栏已完全收起时，执行动画把它移回原位
        if (toolbarLayout.translationY < -(totalHeight - 0.01f)) {
            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    toolbarLayout.translationY = -totalHeight * (1f - interpolatedTime)
                }
            }
            animation.duration = 100
            animation.interpolator = EaseInterpolator()
            (binding.e as FrameLayout).startAnimation(animation)
        }
    }

    /**
     * Makes the menu entries and the URL bar visible, then lets refreshLayout bring back a
     * collapsed toolbar.
     */
    fun showSearchPanel() {
        barBinding.layoutBar.visibility = View.VISIBLE
        barBinding.tvBookmarkAdd.visibility = View.VISIBLE
        barBinding.tvUrlCopy.visibility = View.VISIBLE
        barBinding.pcEnabledSwitch.visibility = View.VISIBLE
        (binding.d as ToolbarBinding).urlBar.root.visibility = View.VISIBLE
        refreshLayout()
    }

    /**
     * ACTION_MAIN intents are ignored. An ACTION_SEND with type text/plain or text/html and an
     * EXTRA_TEXT with no scheme or an http(s) one posts the text as a URL and then asks for the
     * browser tab. Other types and schemes are ignored.
     */
    fun handleIntent(intent: Intent?) {
        if (Intent.ACTION_MAIN != intent?.action) {
            Logger.log(intent?.action.toString(), "传过来的意图")
            //判断是不是分享过来的
            if (intent != null && intent.action == Intent.ACTION_SEND) {
                if ("text/plain" == intent.type) {
                    Logger.log(intent.action.toString(), "text/plain")
                    val stringExtra = intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (stringExtra != null && isSharedWebText(stringExtra)) {
                        Logger.log(stringExtra, "ST--->获取其他应用的链接")
                        EventBus.post(stringExtra, "url from other app")
                        EventBus.post(Unit, "select browser tab")
                    }
                }
                if ("text/html" == intent.type) {
                    Logger.log(intent.action.toString(), "text/html")
                    val stringExtra = intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (stringExtra != null && isSharedWebText(stringExtra)) {
                        Logger.log(stringExtra, "ST--->获取其他应用的链接")
                        EventBus.post(stringExtra, "url from other app")
                        EventBus.post(Unit, "select browser tab")
                    }
                }
            }
        }
    }

    private fun isSharedWebText(text: String): Boolean {
        val scheme = Uri.parse(text.trim()).scheme?.lowercase()
        return scheme == null || scheme == "http" || scheme == "https"
    }

    /**
     * Builds the SupDownloader folder under the public Downloads directory and creates it together
     * with any missing parents.
     */
    fun createDownloadDir() {
        Logger.log(Environment.getDataDirectory(), "ST--->获取data文件夹")
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath +
                File.separator + "SupDownloader"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * The order matters: binding must be set before any listener or lazy property reads it, and
     * tabsState is subscribed before loadTabs runs, so the first tab list is seen and opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStyler.setup(this)
        // The root is inflated with no parent and cast to LinearLayout below, so a different root
        // type throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.activity_stab, null, false)

        // 缺少必需控件时报出对应的 ID
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
        // The browserFrame lookup only checks that the view exists; its result is thrown away.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.browserFrame)
            ?: missingView(R.id.browserFrame)
        val draggingFloat = ViewBindings.findChildViewById<DragFloatActionView>(rootView, R.id.draggingFloat)
            ?: missingView(R.id.draggingFloat)
        val line = ViewBindings.findChildViewById<View>(rootView, R.id.line)
            ?: missingView(R.id.line)
        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(rootView, R.id.nav_view)
            ?: missingView(R.id.nav_view)
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        val webContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.webContainer)
            ?: missingView(R.id.webContainer)
        val webPb = ViewBindings.findChildViewById<SupWebProgressBar>(rootView, R.id.webPb)
            ?: missingView(R.id.webPb)
        val root = rootView as LinearLayout
        // Everything after this point may read binding, including the first use of the lazy
        // transitionSet.
        binding = y_2(root, draggingFloat, line, bottomNav, toolbarBinding, webContainer, webPb)
        setContentView(root)

        val navView: NavigationBarView = findViewById(R.id.nav_view)
        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
        navView.selectedItemId = R.id.nav_graph_browser
        // Returning true accepts every selection without navigating anywhere.
        navView.setOnItemSelectedListener { true }
        // System back is routed through handleBackPress, which decides between page history, the
        // web stack, closing the tab and quitting.
        this.onBackPressedDispatcher.addCallback(this) { handleBackPress() }

        barBinding.apply {
            b5_2.b(tvClose) { popupWindow.dismiss() }
            tvHistory.setOnClickListener { popupWindow.dismiss() }
            tvForward.setOnClickListener {
                popupWindow.dismiss()
                if (currentWebView.canGoForward()) currentWebView.goForward()
            }
            tvBack.setOnClickListener {
                popupWindow.dismiss()
                handleBackPress()
            }
            tvCloseTab.setOnClickListener {
                popupWindow.dismiss()
                closeCurrentTab()
            }
            tvQuit.setOnClickListener { finish() }
            tvBookmarkAdd.setOnClickListener { popupWindow.dismiss() }
            // The wide viewport setting only takes effect on a new layout, hence the reload.
            pcEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                currentWebView.settings.useWideViewPort = isChecked
                reloadCurrentPage()
            }
            // The switch starts from the saved "isBlock" preference with a default of false;
            // toggling it here only reloads the page.
            adBlockSwitch.setChecked(SPUtils.preference.getBoolean("isBlock", false))
            adBlockSwitch.setOnCheckedChangeListener { _, _ -> reloadCurrentPage() }

            // The "refresh" tag is set in handleBackPress; any other tag makes the button stop
            // loading.
            ivRefresh.setOnClickListener { v ->
                if (v.tag == "refresh") reloadCurrentPage() else currentWebView.stopLoading()
            }
            tvReload.setOnClickListener {
                popupWindow.dismiss()
                reloadCurrentPage()
            }
            // This listener replaces the one set on tvQuit above, so the popup is dismissed before
            // finish.
            tvQuit.setOnClickListener {
                popupWindow.dismiss()
                finish()
            }
            tvUrlCopy.setOnClickListener {
                popupWindow.dismiss()
                clipboardManager.setPrimaryClip(ClipData.newPlainText("url", currentWebView.url))
            }
            tvCancel.setOnClickListener { popupWindow.dismiss() }
        }
        (binding.d as ToolbarBinding).urlBar.urlText.isEnabled = false
        b5_2.b((binding.d as ToolbarBinding).btnCancel) { hideKeyboard() }
        b5_2.b((binding.d as ToolbarBinding).btnForward) {
            if (currentWebView.canGoForward()) currentWebView.goForward()
        }
        (binding.d as ToolbarBinding).btnClear.setOnClickListener {
            (binding.d as ToolbarBinding).searchInput.setText("")
        }
        b5_2.b((binding.d as ToolbarBinding).btnBack) { handleBackPress() }
        b5_2.b((binding.d as ToolbarBinding).btnReload) { reloadCurrentPage() }
        b5_2.b((binding.d as ToolbarBinding).tabCount) { view -> tabsPopup.showAsDropDown(view) }
        b5_2.b((binding.d as ToolbarBinding).btnMenu) { view -> popupWindow.showAsDropDown(view) }

        (binding.d as ToolbarBinding).apply {
            searchLayout.setOnClickListener { hideKeyboard() }
            // The url bar opens the search bar; showNormalBar (after a search or Cancel) swaps back.
            urlBar.root.setOnClickListener {
                // The delayed transition animates the visibility change of the search layout.
                TransitionManager.beginDelayedTransition(barLayout, transitionSet)
                searchLayout.visibility = View.VISIBLE
                searchInput.requestFocus()
            }

            //搜索打开
            val editText = searchInput
            val adapter = SearchSuggestionAdapter(editText.context)
            // Picking a suggestion closes the keyboard, returns to the normal bar and sends the
            // URL through loadUrlInCurrentTab.
            adapter.onItemClick = { url: String ->
                hideKeyboard()
                loadUrlInCurrentTab(url)
            }
            editText.setAdapter(adapter)
            //@添加搜索变化功能
            editText.doAfterTextChanged { text ->
                btnClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            //搜索跳转界面
            editText.setOnEditorActionListener { textView, _, _ ->
                hideKeyboard()
                // Any editor action sends the typed text as the URL, and returning true consumes
                // the action.
                loadUrlInCurrentTab(textView.text.toString())
                true
            }
        }

        //@点击悬浮拖动
        (binding.a as DragFloatActionView).setOnClickListener { reloadCurrentPage() }

        // Badge index 1 tracks the number of download rows and index 2 the number of task rows,
        // both for as long as lifecycleScope lives.
        val downloads = AppDatabase.getInstance().downloadDao().observeAll()
        lifecycleScope.launch {
            downloads.collect { list -> updateBadge(list.size, 1) }
        }
        val tasks = AppDatabase.getInstance().taskDao().observeAll()
        lifecycleScope.launch {
            tasks.collect { list -> updateBadge(list.size, 2) }
        }

        // Searches and shared URLs both end in loadUrlInCurrentTab, so their effect depends on
        // isHomeTab at that moment.
        EventBus.observe(this, "search url") { url: String ->
            loadUrlInCurrentTab(url)
        }

        EventBus.observe(this, "url from other app") { url: String ->
            loadUrlInCurrentTab(url)
        }
        //finish
        EventBus.observeEvent(this, "quit to app") { finish() }
        EventBus.observe(this, "add a new tab") { tab: TabItem ->
            openWebTab(tab, false)
        }
        EventBus.observe(this, "on tab select") { tab: TabItem ->
            restoreTab(tab)
        }

        // The badge at DEFAULT_TAB_INDEX starts hidden with a count of 0.
        lifecycleScope.launch {
            updateBadge(0, DEFAULT_TAB_INDEX)
        }
        // distinctUntilChanged skips a list equal to the previous one; each new list sets the
        // toolbar count and then opens its last tab, and an empty list only sets the count.
        tabViewModel.tabsState
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .distinctUntilChanged()
            // The tab count follows the rows: Back and Close tab delete a tab only while more than one exists.
            .onEach { tabs -> (binding.d as ToolbarBinding).tabCount.apply { count = tabs.size; invalidate() } }
            .onEach { tabs -> tabs.lastOrNull()?.let { openWebTab(it, false) } }
            .launchIn(lifecycleScope)
        val viewModel = tabViewModel
        viewModel.viewModelScope.launch { viewModel.loadTabs() }

        // The receiver is not exported and is unregistered in onDestroy.
        ContextCompat.registerReceiver(
            this,
            sendDataReceiver,
            IntentFilter("com.common.ACTION_SEND_DATA"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        Looper.myQueue().addIdleHandler(TabIdleHandler(this))
        // WRITE_EXTERNAL_STORAGE is requested only on API 32 and lower, and the folder is created
        // in the callback; newer versions create it directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissionLauncher.request(Unit, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            createDownloadDir()
        }

        // The launch intent is handled here, and later ones through onNewIntent.
        handleIntent(intent)
    }

    override fun onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that was never bound; the
        // catch lets onDestroy still reach super.
        try {
            unregisterReceiver(sendDataReceiver)
            unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    // The one-argument form: Android hands every new intent to it, while the form with a caller is
    // called only where the platform passes callers (API 35 with caller APIs on).
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Posting applies the selection after pending layout work, so the browser item is shown as
     * selected again on every resume.
     */
    override fun onResume() {
        super.onResume()
        val navView: NavigationBarView = findViewById(R.id.nav_view)
        navView.post { navView.selectedItemId = R.id.nav_graph_browser }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.tree.log()
    }

    /**
     * A runnable is posted only when a view is given and either the tab is not the home tab or the
     * home snapshot PNG does not exist yet. Example: on the home tab with the snapshot already
     * saved, nothing is posted.
     */
    fun attachTabView(
        webUi: ViewGroup?, extraStr: String
    ) {
        if (webUi != null && (!isHomeTab || !File(
                StoragePaths.snapshotDir, FileNameUtils.toFileName("home_tab") + ".png"
            ).exists())
        ) {
            val weakRef = WeakReference(webUi)
            val view: View? = weakRef.get()
            view?.post(androidx.fragment.app.d_2(this, view, extraStr, 8))
        }
    }


    /**
     * Without a focused view, a new unattached View supplies a null window token. Afterwards the
     * search input loses focus and the normal bar replaces the search layout.
     */
    fun hideKeyboard() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus ?: View(this)
        val windowToken = focusedView.windowToken
        inputManager.hideSoftInputFromWindow(windowToken, 0)
        (binding.d as ToolbarBinding).searchInput.clearFocus()
        showNormalBar()
    }

    /**
     * The delayed transition animates the search layout hiding and the normal bar showing.
     */
    fun showNormalBar() {
        TransitionManager.beginDelayedTransition((binding.d as ToolbarBinding).barLayout, transitionSet)
        (binding.d as ToolbarBinding).barLayout.visibility = View.VISIBLE
        (binding.d as ToolbarBinding).searchLayout.visibility = View.GONE
    }

    /**
     * Reads binding.d for its two targets, so it can only run after onCreate has assigned binding,
     * which the lazy transitionSet ensures.
     */
    fun buildSearchTransition(addTarget: Boolean): SearchBarTransition {
        // 创建用于切换工具栏的动画
        val transitionSet = SearchBarTransition(addTarget)

        // 将动画应用到相应的视图
        transitionSet.addTarget((binding.d as ToolbarBinding).barLayout)
        transitionSet.addTarget((binding.d as ToolbarBinding).searchLayout)

        return transitionSet
    }

    companion object {
        /**
         * Bottom navigation index whose badge onCreate resets to hidden.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
