/*
 * One browser tab as a ConstraintLayout. init inflates the layout, puts an SWebView at index 0 of
 * webContainer, registers this tab as that view's WebUiImpl, and wires up the toolbar buttons, URL
 * input, pull-to-refresh and floating button. The web view reports back through the WebUiImpl
 * overrides, which update the progress bar, URL text, refresh layout, floating button and toolbar
 * position. Every web-facing method reaches the view through getWeb, which yields null instead of
 * throwing. The toolbar is moved by ToolbarAnimation runs started on the refresh layout from
 * animateToolbar and onScrollDown, with reloadPending gating the onScrollDown path. The
 * companion's static functions give listener classes access to private members.
 */
package com.drarelor.browser.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import browser.IBrowserLayout
import browser.TabAction
import browser.TabClickListener
import browser.TabCountTask
import browser.ToolbarAnimation
import browser.UrlEditorActionListener
import bus.EventChannel
import com.bumptech.glide.DebugLog
import com.bumptech.glide.PrefStore
import com.google.android.gms.internal.measurement.ClickDebounce
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.databinding.SbrowserTabLayoutBinding
import com.drarelor.web.SWebView
import common.ToolbarInterpolator
import common.UrlTextWatcher
import config.AppConfig
import dialog.FileListDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import model.FileItem
import suggestion.SuggestionsAdapter
import transition.ToolbarTransition
import util.ViewUtils
import webui.WebUiImpl

/**
 * @describe：浏览器标签页的自定义控件
 */
@SuppressLint("InflateParams")
class SBrowserTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), WebUiImpl {

    private val binding: SbrowserTabLayoutBinding


    var iBrowserLayout: IBrowserLayout? = null


    @Volatile
    private var reloadPending = false

    /**
     * Created on first use and kept for the tab's lifetime, so the isShowing checks below see the
     * same dialog each time.
     */
    private val fileDialog: FileListDialog by lazy { FileListDialog(context) }


    /**
     * Defaults to the construction time and is overwritten by loadUrlWithTime.
     */
    var startTime: Long = System.currentTimeMillis()

    /**
     * Both transitions are built once in init and target toolbarContent and blankArea. showToolbar
     * passes the open one.
     */
    private val openTransition: ToolbarTransition
    private val closeTransition: ToolbarTransition

    init {

        val root = inflate(context, R.layout.sbrowser_tab_layout, this)
        binding = SbrowserTabLayoutBinding.bind(root)

        // The web view is created in code and inserted at index 0. getWeb reads only that index,
        // so no other child may be added ahead of it.
        val web = SWebView(context, null)
        web.setWebUiImpl(getItself())
        with(binding) {
            // -1 is MATCH_PARENT for both width and height.
            webContainer.addView(web, 0, ConstraintLayout.LayoutParams(-1, -1))

            // Pull-to-refresh goes through reloadWeb, which also clears reloadPending before
            // reloading.
            srl.setOnRefreshListener { reloadWeb(this@SBrowserTab) }

            toolbar.tabCount.setOnClickListener(TabClickListener(this@SBrowserTab, 1))

            // Back, forward and menu go through ClickDebounce with TabAction indices 0, 1 and 2.
            // The suggestion click below uses index 3.
            ClickDebounce.setOnClick(
                toolbar.backButton,
                TabAction(this@SBrowserTab, 0)
            )

            ClickDebounce.setOnClick(
                toolbar.forwardButton,
                TabAction(this@SBrowserTab, 1)
            )

            ClickDebounce.setOnClick(
                toolbar.menuButton,
                TabAction(this@SBrowserTab, 2)
            )

            toolbar.homeButton.setOnClickListener(TabClickListener(this@SBrowserTab, 2))

            toolbar.blankArea.setOnClickListener(TabClickListener(this@SBrowserTab, 3))
            toolbar.urlInput.setAdapter(SuggestionsAdapter(toolbar.urlInput.context).apply {
                onSuggestionClick = TabAction(
                    this@SBrowserTab,
                    3
                )
            })

            //添加输入框监听
            toolbar.urlInput.addTextChangedListener(UrlTextWatcher(toolbar, this@SBrowserTab, 2))

            //当输入框点击回车键时
            toolbar.urlInput.setOnEditorActionListener(
                UrlEditorActionListener(toolbar.urlInput, toolbar, this@SBrowserTab, 0)
            )

            // The clicked view is passed along because its tag decides whether the file list may
            // open.
            draggingFloat.setOnClickListener { showDisclaimer(it, this@SBrowserTab) }
        }

        val open = ToolbarTransition(true)
        open.addTarget(binding.toolbar.toolbarContent)
        open.addTarget(binding.toolbar.blankArea)
        openTransition = open

        val close = ToolbarTransition(false)
        close.addTarget(binding.toolbar.toolbarContent)
        close.addTarget(binding.toolbar.blankArea)
        closeTransition = close

        HashSet<Any>()
    }


    //显示工具栏内容并隐藏空白区域
    fun showToolbar() {
        // beginDelayedTransition must run before the visibility changes so it can capture the
        // start state. If it ran afterwards, the swap would happen without animation.
        TransitionManager.beginDelayedTransition(binding.toolbar.toolbarContent, openTransition)
        binding.toolbar.toolbarContent.visibility = View.VISIBLE
        binding.toolbar.blankArea.visibility = View.GONE
    }

    fun stopWeb() {
        val web = getWeb()
        if (web != null) {
            web.stopPage()
        }
    }


    //隐藏软键盘并显示工具栏
    fun hideKeyboard() {
        // The cast requires this view to be inflated with an Activity context. When nothing has
        // focus, a throwaway View supplies the token call instead of a null.
        val manager = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(
            ((context as Activity).currentFocus ?: View(context)).windowToken, 0
        )
        // Clearing focus ends editing before the toolbar content is shown again.
        binding.toolbar.urlInput.clearFocus()
        showToolbar()
    }


    fun goBack() {
        val web = getWeb()
        if (web != null && web.canGoBack()) {
            web.goBack()
        }

    }

    /**
     * Records t, then calls animateToolbar both directly and posted to srl's queue, so it also
     * runs after pending layout. It then shows srl and loads the URL if a web view exists.
     */
    fun loadUrlWithTime(url: String, t: Long) {
        this.startTime = t
        binding.srl.post { animateToolbar() }
        DebugLog.log(height.toFloat().toString(), "ST--->获取移动的高度")
        animateToolbar()
        animateToolbar()
        ViewUtils.show(binding.srl)
        binding.srl.post { animateToolbar() }
        DebugLog.log(height.toFloat().toString(), "ST--->获取移动的高度")
        animateToolbar()

        val web = getWeb()
        if (web != null) {
            web.loadUrl(url)
        }



    }

    fun getCurrentWeb(): SWebView? {
        return getWeb()
    }

    fun setSuggestionsAdapter(adapter: SuggestionsAdapter) {
        binding.toolbar.urlInput.setAdapter(adapter)
    }

    //设置标签数量
    fun setTabCounts(count: Int) {
        val tabCount = binding.toolbar.tabCount
        // Posted so the count is updated on the UI thread after any pending layout.
        tabCount.post(TabCountTask(tabCount, count, 1))
    }

    /**
     * 加载网址
     */
    fun loadUrl(url: String) {
        DebugLog.log(url, "ST--->BrowserLayout调用加载")
        val web = getWeb()
        if (web != null) {
            web.loadUrl(url)
        }
    }

    /**
     * Returns true only when a web view exists and can go back. With no web view the result is
     * false.
     */
    fun stopLoadingAndCheckBack(): Boolean {
        getWeb()?.stopLoading()
        return getWeb()?.canGoBack() == true
    }


    /**
     * Order: release, then detach webUi so later callbacks no longer reach this tab, then pause.
     * The view stays in webContainer, so getWeb still returns it.
     */
    fun destroyWeb() {
        val web = getWeb()
        if (web != null) {
            web.release()
            web.webUi = null
            web.onPause()
        }
    }


    fun resumeWeb() {
        val web = getWeb()
        if (web != null) {
            web.onResume()
        }

    }

    /**
     *
     * 内部方法--->
     * 获取当前的web
     */
    private fun getWeb(): SWebView? {
        // If index 0 is empty, or holds something other than an SWebView, the cast throws. The
        // catch turns both cases into null.
        return try {
            binding.webContainer.getChildAt(
                0
            ) as SWebView
        } catch (e: Throwable) {
            null
        }
    }

    private fun getItself(): SBrowserTab {
        return this@SBrowserTab
    }


    override fun onUrlLoading(url: String?) {
        url?.startsWith("about:blank")
    }

    /**
     * Network images stay blocked from here until onPageFinished. The URL box shows the title, or
     * stays empty when the title is null or starts with about:blank.
     */
    override fun onPageStarted(title: String?) {
        getCurrentWeb()?.settings?.blockNetworkImage = true
        binding.webPb.setWebProgress(0)
        //切换标题,
        if (title != null && !title.startsWith("about:blank")) {
            binding.toolbar.urlInput.setText(title)
            return
        }
        binding.toolbar.urlInput.setText("")
    }

    override fun onProgressChanged(progress: Int) {
        binding.webPb.setWebProgress(progress)
        // While loading, a fully hidden toolbar is brought back. At 100 nothing moves.
        if (progress < 100) {
            animateToolbar()
        }
    }

    override fun onScrollDown() {
        showToolbar()

        // The slide only starts when reloadPending is set and the toolbar has not moved up. For
        // example, translationY 0 passes the -0.01 test, while -5 skips it and leaves only the
        // content reveal above.
        if (reloadPending) {
            with(binding) {
                val height = toolbar.toolbarLayout.height
                if (toolbar.toolbarLayout.translationY > -0.01f) {
                    val animation = ToolbarAnimation(height, binding, getItself(), 0)
                    animation.duration = 100
                    animation.interpolator = ToolbarInterpolator()
                    srl.startAnimation(animation)

                }
            }
        }

    }

    override fun openInNewTab(url: String?) {
        // BrowserIndexFragment observes this event name.
        EventChannel.post(url, "create new tab")
    }

    override fun setReloadPending(pending: Boolean) {
        reloadPending = pending

        // Clearing the flag also pulls the toolbar back when it is fully hidden.
        if (!reloadPending) animateToolbar()
    }


    override fun onReceivedTitle(title: String?, isNew: Boolean) {
        val web = getWeb()
        if (web != null) {
            // The title is applied inside the web view's own scope. With no web view, or a null
            // title, the text is left as it was.
            web.scope.launch {
                if (title != null) binding.toolbar.urlInput.setText(title)
            }
        }
    }


    override fun setRefreshEnabled(enabled: Boolean) {
        Logger.log()
        binding.srl.isEnabled = enabled
    }

    override fun onFileListChanged(files: List<*>) {
        if (files.isNotEmpty()) {
            // The floating button is visible only while the file list is non-empty.
            binding.draggingFloat.show()
        } else binding.draggingFloat.hide()
    }

    override fun onScrollUp() {
        animateToolbar()
    }

    override fun onPageFinished(url: String) {
        // A pull to refresh ends with the page it reloaded; the images held back since the page started load.
        binding.srl.isRefreshing = false
        getCurrentWeb()?.settings?.blockNetworkImage = false
        val mWeb = WeakReference(getWeb()).get()
        // Posted to the web view so the text changes after the current callback returns.
        mWeb?.post { binding.toolbar.urlInput.setText(url) }
        // Clearing history here means a blank page leaves no earlier entries to go back to.
        if (url.startsWith("about:blank")) {
            getWeb()?.clearHistory()
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
    }

    /**
     * Uses the toolbar's laid-out height. Before the first layout the height is 0, so it measures
     * with unspecified specs (0, 0) instead. The mode-1 animation starts only when the toolbar is
     * fully hidden: with a height of 150 and translationY -150, -150 < -149.99 passes, while -100
     * does not.
     */
    fun animateToolbar() {
        with(binding) {

            val toolBar: LinearLayout = toolbar.toolbarLayout
            var toolBarHeight = toolBar.height
            if (toolBarHeight == 0) {
                toolBar.measure(0, 0)
                toolBarHeight = toolBar.measuredHeight
            }

            val translateYToolbar = toolBar.translationY

            if (translateYToolbar < -(toolBarHeight - 0.01f)) {
                val animation = ToolbarAnimation(toolBarHeight, this, getItself(), 1)
                animation.duration = 100
                animation.interpolator = ToolbarInterpolator()
                srl.startAnimation(animation)
            }
        }
    }

    //设置webview的偏移量
    private fun setWebViewTranslation(translationY: Float) {
        // srl wraps the web container, so this moves the page together with its pull-to-refresh
        // layout.
        binding.srl.translationY = translationY
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 设置webview的偏移量
         * @param view 当前的标签
         * @param translationY 需要偏移量
         */
        @JvmStatic
        fun setWebViewTranslation(
            view: SBrowserTab,
            translationY: Float
        ) = view.setWebViewTranslation(translationY)

        /**
         * 刷新：重置状态并重新加载网页
         */
        @JvmStatic
        fun reloadWeb(view: SBrowserTab) {
            // Clears the flag, reloads, and schedules animateToolbar 1000 ms later on srl's
            // handler, so a toolbar hidden during the reload comes back.
            view.reloadPending = false
            view.getWeb()?.reload()
            view.binding.srl.postDelayed(
                { view.animateToolbar() },
                1000
            )
        }

        /**
         * 在后台协程中处理网址后交给当前的web加载
         */
        @JvmStatic
        fun loadUrlInBackground(tab: SBrowserTab, url: String) {
            val web = tab.getWeb()
            if (web != null) {
                // WebView calls must be made on the main thread, so loadUrl switches to Main
                // before running.
                web.scope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        web.loadUrl(url)
                    }
                }
            }
        }

        /**
         * 未同意免责声明时先弹出声明，否则显示文件列表
         */
        @JvmStatic
        fun showDisclaimer(
            view: View,
            tab: SBrowserTab
        ) {
            DebugLog.log(tab.getWeb()?.fileList, "ST--->sg")
            //如果没有同意免责声明
            if (!AppConfig.isDisclaimerAgreed()) {

                with(MaterialAlertDialogBuilder(tab.context, R.style.M3DialogTheme)) {
                    setTitle(R.string.disclaimer_title)
                    setMessage(R.string.disclaimer_content)
                    setPositiveButton(R.string.dialogPosBtn) { _, _ ->
                        openFileDialog(view, tab)
                    }.setNegativeButton(R.string.dialogNavBtn) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                }
                return
            }
            // Once agreed, the list opens only when the view's tag reads "light", the file list is
            // non-empty and the dialog is not already open.
            if (TextUtils.equals("light", view.tag.toString())) {
                DebugLog.log(tab.getWeb()?.fileList ?: emptySet<FileItem>(), "ST--->显示的文件列表")
                if ((tab.getWeb()?.fileList ?: emptySet<FileItem>()).isNotEmpty() && !tab.fileDialog.isShowing()) {
                    //显示底部列表
                    tab.fileDialog.showFiles(
                        (tab.getWeb()?.fileList ?: emptySet<FileItem>()).toList()
                    )
                }
            }
        }


        @JvmStatic
        fun openFileDialog(
            view: View,
            tab: SBrowserTab,
        ) {
            // Stores agreement under "disclaimer_agree" before any check, so it is saved even when
            // no list is shown afterwards.
            PrefStore.put(true, "disclaimer_agree")
            if (TextUtils.equals("light", view.tag.toString())) {
                val web = tab.getWeb()
                if (web != null) {
                    val fileList = web.fileList
                    // fileList can be null here; null or empty shows nothing.
                    if (fileList != null && fileList.isNotEmpty() && !tab.fileDialog.isShowing()) {
                        //显示底部列表
                        tab.fileDialog.showFiles(
                            (tab.getWeb()?.fileList ?: emptySet<FileItem>()).toList()
                        )
                    }
                }

            }
        }


    }

}
