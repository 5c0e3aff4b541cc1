/*
 * Hosts a browser screen: a home page, a container holding at most one web tab, a toolbar with a
 * search box, and a dropdown popup menu. Construction inflates the layout, resolves every required
 * child (throwing on the first one missing), wraps them in binding objects, then attaches
 * listeners built from dispatcher objects given this layout and a numeric selector. Navigation
 * runs through openUrlInTab and resetToHome, which swap visibility between home and web container
 * and set isHomeShowing and RegexHolder.tabMode together; loadUrl chooses between them. Most
 * companion handlers finish by dismissing popupWindow, and those that touch currentTab first check
 * that it has been initialized.
 */
package com.drarelor.browser.widget

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import config.RegexHolder

import app.lifecycle.LifecycleCallbacks

import com.applovin.impl.adview.i0_2
import com.applovin.impl.privacy.a.k_2
import com.bumptech.glide.c_2
import com.google.android.gms.internal.ads.po
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.material.datepicker.h_2
import com.drarelor.supdownloader.R
import com.drarelor.widget.CardShadowLayout

import androidx.core.content.ContextCompat

import app.databinding.BrowserBinding

import common.AppContextHolder

import app.browser.BrowserTabState
import app.browser.WebBrowser
import app.browser.jobs.addBookmark
import app.browser.jobs.BrowserClickListener
import app.browser.jobs.BrowserLayoutActionHandler
import app.browser.jobs.BrowserLazyFactory
import app.browser.jobs.CheckedChangeDispatcher
import app.browser.jobs.DialogClickListener
import app.browser.jobs.saveHomeTab
import app.browser.jobs.LayoutHolder
import app.browser.jobs.SelectionController
import app.browser.jobs.SlideAnimation
import app.browser.jobs.TabListener
import app.browser.jobs.UrlEditorActionListener
import app.ui.DispatchClickListener
import app.ads2.DownloadBottomSheet

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.suggest.SuggestionAdapter

import logging.Logger

import app.popup.ToolbarBinding

import app.browser.jobs.EaseInterpolator


import app.task.ViewUpdateTask

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

@SuppressLint("InflateParams")
class BrowserLayout : ConstraintLayout {

    /**
     * Replaced each time openUrlInTab opens a page and unset until the first one, hence the
     * isInitialized checks; resetToHome destroys the tab but leaves the reference in place.
     */
    lateinit var currentTab: WebBrowser
    /**
     * False at construction, true after resetToHome, false again once openUrlInTab builds a web
     * tab; loadUrl reads it to decide between creating a tab and reusing the current one.
     */
    var isHomeShowing = false
    /**
     * Receives onPopupItemClick from the settings, history, collections, copy and share items;
     * when null those items still dismiss the popup, and copy and share still do their own work.
     */
    var iBrowserLayout: TabListener? = null

    /**
     * Created on first access, which happens inside init when popupView is read, so the popup
     * content is built during construction.
     */
    val popupView: View by lazy(
         BrowserLazyFactory(this, 2) as () -> View
    )
    /**
     * Every dismiss call in the companion handlers reads this property, so the first such call
     * builds the window if onActionClick has not already done so.
     */
    private val popupWindow: PopupWindow by lazy(
         BrowserLazyFactory(this, 3) as () -> PopupWindow
    )
    private val homeView: HomeLayout by lazy(
         BrowserLazyFactory(this, 1) as () -> HomeLayout
    )

    /**
     * Starts as the construction time in milliseconds, and openUrlInTab overwrites it with the id
     * it is given. Because loadUrl passes this field when home is showing, a URL typed on the home
     * page opens under the last id handed to openUrlInTab.
     */
    var tabWebPageId: Long = System.currentTimeMillis()

    @JvmField val binding: BrowserBinding
    lateinit var _activity: AppCompatActivity
    val popupBinding: ToolbarBinding
    /**
     * Non-null only while a tab exists and home is hidden. After resetToHome it returns null even
     * though currentTab still refers to the destroyed tab.
     */
    val activeTab: WebBrowser? get() = if (this::currentTab.isInitialized && !isHomeShowing) currentTab else null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so fileDialog, the
     * three callbacks and selectedFiles (declared below) are still unset while this block runs;
     * the code here must not read them. The lazy delegates declared above are already in place.
     */
    init {
        // With attachToRoot set to true, inflate returns the root it was given, which is this
        // view, so the cast on the next line holds and the lookups below search this view's
        // children.
        val root = LayoutInflater.from(context).inflate(R.layout.browser_layout, this, true)
        val rootLayout = root as ConstraintLayout
        // Each lookup falls through to missingView, so the first absent id throws a
        // NullPointerException carrying that id's resource name.
        val draggingFloat = ViewBindings.findChildViewById<View>(root, R.id.draggingFloat) as DragFloatActionView?
            ?: missingView(root, R.id.draggingFloat)
        val homeLayout = ViewBindings.findChildViewById<View>(root, R.id.homeView) as HomeLayout?
            ?: missingView(root, R.id.homeView)
        val toolbarView: View = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
            ?: missingView(root, R.id.toolbar)
        // Toolbar children are looked up inside toolbarView rather than the whole layout.
        val actionRight = ViewBindings.findChildViewById<View>(toolbarView, R.id.actionRight) as ImageView?
            ?: missingView(toolbarView, R.id.actionRight)
        val etSearch = ViewBindings.findChildViewById<View>(toolbarView, R.id.etSearch) as AutoCompleteTextView?
            ?: missingView(toolbarView, R.id.etSearch)
        val ivAction = ViewBindings.findChildViewById<View>(toolbarView, R.id.ivAction) as ImageButton?
            ?: missingView(toolbarView, R.id.ivAction)
        val ivHome = ViewBindings.findChildViewById<View>(toolbarView, R.id.ivHome) as ImageView?
            ?: missingView(toolbarView, R.id.ivHome)
        val llSearch = ViewBindings.findChildViewById<View>(toolbarView, R.id.llSearch) as LinearLayout?
            ?: missingView(toolbarView, R.id.llSearch)
        val llSearchBox = ViewBindings.findChildViewById<View>(toolbarView, R.id.llSearchBox) as LinearLayout?
            ?: missingView(toolbarView, R.id.llSearchBox)
        val tabCountView = ViewBindings.findChildViewById<View>(toolbarView, R.id.tab_count_view) as TabCountView?
            ?: missingView(toolbarView, R.id.tab_count_view)
        // Throws ClassCastException if the toolbar's root in the layout is not a LinearLayout.
        val toolbarLayout = toolbarView as LinearLayout
        val toolbarLayoutChild = ViewBindings.findChildViewById<View>(toolbarView, R.id.toolbar_layout_child) as LinearLayout?
            ?: missingView(toolbarView, R.id.toolbar_layout_child)
        val toolbar = po(
             toolbarLayout, actionRight, etSearch, ivAction, ivHome, llSearch, llSearchBox, tabCountView, toolbarLayout, toolbarLayoutChild
        )
        val webContainer = ViewBindings.findChildViewById<View>(root, R.id.web_container) as FrameLayout?
            ?: missingView(root, R.id.web_container)
        binding = BrowserBinding(rootLayout, rootLayout, draggingFloat, homeLayout, toolbar, webContainer)
        // Any context other than an AppCompatActivity, such as the application context, makes
        // construction throw ClassCastException.
        _activity = context as AppCompatActivity

        // Reading popupView here triggers its lazy creation.
        val popup = popupView
        val adBlockSwitch = ViewBindings.findChildViewById<View>(popup, R.id.adBlockSwitch) as Switch?
            ?: missingView(popup, R.id.adBlockSwitch)
        val ivGoBack = ViewBindings.findChildViewById<View>(popup, R.id.ivGoBack) as ImageButton?
            ?: missingView(popup, R.id.ivGoBack)
        val ivGoForward = ViewBindings.findChildViewById<View>(popup, R.id.ivGoForward) as ImageButton?
            ?: missingView(popup, R.id.ivGoForward)
        val ivGoHome = ViewBindings.findChildViewById<View>(popup, R.id.ivGoHome) as ImageButton?
            ?: missingView(popup, R.id.ivGoHome)
        val ivRefresh = ViewBindings.findChildViewById<View>(popup, R.id.ivRefresh) as ImageButton?
            ?: missingView(popup, R.id.ivRefresh)
        val layoutBar = ViewBindings.findChildViewById<View>(popup, R.id.layoutBar) as LinearLayout?
            ?: missingView(popup, R.id.layoutBar)
        // The result is discarded; the lookup only enforces that the view exists.
        ViewBindings.findChildViewById<View>(popup, R.id.layoutContent) as LinearLayout?
            ?: missingView(popup, R.id.layoutContent)
        val pcEnabledSwitch = ViewBindings.findChildViewById<View>(popup, R.id.pcEnabledSwitch) as Switch?
            ?: missingView(popup, R.id.pcEnabledSwitch)
        // A bare cast: it does nothing unless the popup root is not a CardShadowLayout, in which
        // case it throws.
        popup as CardShadowLayout
        val tvBookmarkAdd = ViewBindings.findChildViewById<View>(popup, R.id.tvBookmarkAdd) as TextView?
            ?: missingView(popup, R.id.tvBookmarkAdd)
        val tvCollectionsBookmark = ViewBindings.findChildViewById<View>(popup, R.id.tvCollectionsBookmark) as TextView?
            ?: missingView(popup, R.id.tvCollectionsBookmark)
        val tvExit = ViewBindings.findChildViewById<View>(popup, R.id.tvExit) as TextView?
            ?: missingView(popup, R.id.tvExit)
        // Kept only for the existence check; no listener is attached to this view.
        ViewBindings.findChildViewById<View>(popup, R.id.tvForward) as TextView?
            ?: missingView(popup, R.id.tvForward)
        val tvHistory = ViewBindings.findChildViewById<View>(popup, R.id.tvHistory) as TextView?
            ?: missingView(popup, R.id.tvHistory)
        val tvSetting = ViewBindings.findChildViewById<View>(popup, R.id.tvSetting) as TextView?
            ?: missingView(popup, R.id.tvSetting)
        val tvShare = ViewBindings.findChildViewById<View>(popup, R.id.tvShare) as TextView?
            ?: missingView(popup, R.id.tvShare)
        val tvUrlCopy = ViewBindings.findChildViewById<View>(popup, R.id.tvUrlCopy) as TextView?
            ?: missingView(popup, R.id.tvUrlCopy)
        popupBinding = ToolbarBinding(
             adBlockSwitch, ivGoBack, ivGoForward, ivGoHome, ivRefresh, layoutBar, pcEnabledSwitch, tvBookmarkAdd, tvCollectionsBookmark, tvExit, tvHistory, tvSetting, tvShare, tvUrlCopy
        )

        // Each listener below carries this layout and a selector number. The menu item handlers
        // are in the companion object.
        val myAdapter = binding.homeLayout.myAdapter
        myAdapter.onItemClickListener = BrowserLayoutActionHandler(this, 0)
        AppContextHolder.bindClick(binding.toolbar.d as ImageButton, BrowserLayoutActionHandler(this, 1))
        (binding.toolbar.q as TabCountView).setOnClickListener(BrowserClickListener(this, 0))
        val toolbarBinding = binding.toolbar
        (toolbarBinding.b as ImageView).setOnClickListener(DispatchClickListener(toolbarBinding, 13))
        (toolbarBinding.d as ImageButton).setOnClickListener(BrowserClickListener(this, 9))
        val searchView = toolbarBinding.c as AutoCompleteTextView
        val suggestionAdapter = SuggestionAdapter(_activity)
        suggestionAdapter.onSuggestionClick = BrowserLayoutActionHandler(this, 2)
        searchView.setAdapter(suggestionAdapter)
        searchView.setOnFocusChangeListener(h_2(toolbarBinding, 3))
        searchView.setOnEditorActionListener(UrlEditorActionListener(this, toolbarBinding))
        tvSetting.setOnClickListener(BrowserClickListener(this, 10))
        ivGoBack.setOnClickListener(BrowserClickListener(this, 11))
        ivGoForward.setOnClickListener(BrowserClickListener(this, 12))
        tvCollectionsBookmark.setOnClickListener(BrowserClickListener(this, 13))
        ivGoHome.setOnClickListener(BrowserClickListener(this, 14))
        tvBookmarkAdd.setOnClickListener(BrowserClickListener(this, 1))
        pcEnabledSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        // The initial state is applied before the listener is attached, so seeding the switch does
        // not fire onAdBlockChecked, which would reload the tab and dismiss the popup.
        adBlockSwitch.setChecked(c_2.t("is_ad_block", false) as Boolean)
        adBlockSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        ivRefresh.setOnClickListener(BrowserClickListener(this, 2))
        tvHistory.setOnClickListener(BrowserClickListener(this, 3))
        tvShare.setOnClickListener(BrowserClickListener(this, 4))
        tvUrlCopy.setOnClickListener(BrowserClickListener(this, 5))
        tvSetting.setOnClickListener(BrowserClickListener(this, 6))
        tvExit.setOnClickListener(BrowserClickListener(this, 7))
        draggingFloat.setOnClickListener(BrowserClickListener(this, 8))
    }

    /**
     * Declared after init and created only when onDraggingFloatClick or onDisclaimerAgree reads
     * isShowing.
     */
    private val fileDialog: DownloadBottomSheet by lazy(
         BrowserLazyFactory(this, 0) as () -> DownloadBottomSheet
    )
    /**
     * These three instances are passed to every BrowserTabState that openUrlInTab builds, so all
     * tabs share them. Page start and page finish get separate SelectionController objects.
     */
    val webViewTouchCallback = LayoutHolder(this)
    val onPageStartCallback = SelectionController(this)
    val onPageFinishCallback = SelectionController(this)

    /**
     * A LinkedHashSet keeps insertion order and drops duplicates. The handlers copy it into a new
     * ArrayList before passing it to fileDialog, so later changes to the set do not reach that
     * list.
     */
    @JvmField val selectedFiles: LinkedHashSet<Any> = LinkedHashSet<Any>()

    // A view required by the layout is absent from the inflated hierarchy
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * Moves only the web container; the toolbar and home layout keep their positions.
     */
    fun setWebViewTranslation(translation: Float) {
         binding.webContainer.setTranslationY(translation)
    }

    /**
     * The old tab is destroyed before the container is emptied, so its view is torn down before it
     * leaves the hierarchy. isHomeShowing and RegexHolder.tabMode change together here and in
     * openUrlInTab.
     */
    fun resetToHome() {
        if (this::currentTab.isInitialized) {
            currentTab.destroy()
        }
        refreshLayoutHeight()
        isHomeShowing = true
        RegexHolder.tabMode = false

        (binding.toolbar.c as AutoCompleteTextView).setText("")
        binding.webContainer.removeAllViews()
        binding.homeLayout.setVisibility(VISIBLE)
         binding.webContainer.setVisibility(INVISIBLE)

        val container: View = binding.webContainer
        // post defers the work until after the pending layout pass. "home_tab" is the same marker
        // that openUrlInTab treats as a request for the home page.
        container.post(
             i0_2(
                this, container, container, "home_tab", 4
            )
        )

        // Page-only menu entries are set to GONE on the home page; openUrlInTab runs hideBarViews
        // over the same five views.
        popupBinding.apply {
            layoutBar.setVisibility(GONE)
            tvBookmarkAdd.setVisibility(GONE)
            tvShare.setVisibility(GONE)
            tvUrlCopy.setVisibility(GONE)
            pcEnabledSwitch.visibility = GONE
        }
    }

    /**
     *   加载指定URL
     * @param tabId 当前标签页的ID
     * @param url 导航的URL
     */
    fun openUrlInTab(tabId: Long, url: String) {
        // The id is stored before the home check, so even a "home_tab" request updates it.
        tabWebPageId = tabId
        (binding.toolbar.b as ImageView).setVisibility(GONE)

        // TextUtils.equals tolerates null. Only the exact string "home_tab" goes home.
        if (TextUtils.equals(url, "home_tab")) {
            resetToHome()
            return
        }

        // activeTab is null when home is showing, and in that case resetToHome has already
        // destroyed the previous tab. This avoids destroying the same tab twice when a page opens
        // from home.
        activeTab?.destroy()
        isHomeShowing = false
        RegexHolder.tabMode = true
        hideBarViews()
        refreshLayoutHeight()

        // Hide home elements when WebView tab is active
        binding.homeLayout.setVisibility(INVISIBLE)

        // Setup the WebView tab container
        val webviewContainer = binding.webContainer
        webviewContainer.setVisibility(VISIBLE)
        // The container is emptied before the new tab is built, so it holds only the new page.
        webviewContainer.removeAllViews()

        // 初始化网页窗口
        currentTab = WebBrowser(
             BrowserTabState(_activity).apply {
                this.createdAt = tabId
                // -1 is MATCH_PARENT in both dimensions, so the page fills the container.
                val layoutParams = FrameLayout.LayoutParams(
                     -1, -1
                )
                this.container = webviewContainer
                this.state = 0
                this.containerParams = layoutParams
                val color =
                     ContextCompat.getColor(
                         _activity, R.color.pb_color
                    )
                // Giving the start and end colors the same value makes the progress bar one solid
                // color.
                this.progressStartColor = color
                this.progressEndColor = color
                this.progressHeight = 3
                this.pageStartCallback = onPageStartCallback
                this.pageFinishCallback = onPageFinishCallback
                this.touchCallback = webViewTouchCallback
            }
        )

        // If the tab has no WebView, nothing loads, but the layout still shows the empty web
        // container.
        currentTab.webView?.loadUrl(url)
    }

    /**
     * 加载URL
     * @param url URL
     */
    fun loadUrl(url: String) {
        // Mirrors the URL into the search box, then opens a new tab when home is showing or loads
        // into the current tab otherwise. On a fresh layout, before any resetToHome or
        // openUrlInTab, isHomeShowing is false and no tab exists, so only the text changes.
        Logger.log(url, "ST--->BrowserLayout调用加载")
        (binding.toolbar.c as AutoCompleteTextView).setText(url)
        m3_2.l((binding.toolbar.b as ImageView))
        if (isHomeShowing) {
            openUrlInTab(tabWebPageId, url)
        } else if (this::currentTab.isInitialized) {
            currentTab.loadUrl(url)
        }
    }

    /**
     * The "refresh" tag is what onRefreshClick checks to choose reload over stopLoading. Nothing
     * changes, including the tag, when no tab was ever created.
     */
    fun showRefreshButton() {
        if (this::currentTab.isInitialized) {
            val tab = currentTab
            popupBinding.refreshButton.apply {
                tag = "refresh"
                setImageResource(R.drawable.ic_round_refresh_24)
            }
            tab.webView?.onPause()
        }
    }

    /**
     * Applies to the same five popup views that resetToHome sets to GONE.
     */
    fun hideBarViews() {
         m3_2.s(popupBinding.layoutBar)
         m3_2.s(popupBinding.tvBookmarkAdd)
         m3_2.s(popupBinding.tvShare)
         m3_2.s(popupBinding.tvUrlCopy)
         m3_2.s(popupBinding.pcEnabledSwitch)
    }

    /**
     * The height is logged right away, before the posted work runs, so it reflects the layout at
     * the moment of the call.
     */
    fun refreshLayoutHeight() {
        binding.webContainer.post(
             com.applovin.impl.sdk.utils.i0_2(
                 binding, 17, this
            )
        )
        Logger.log(height.toFloat().toString(), "ST--->获取移动的高度")
        showToolbarIfHidden()
    }

    // 恢复ToolHeight的高度
    fun showToolbarIfHidden() {
        // Height is zero before the first layout pass, so an unspecified measure supplies a usable
        // value instead.
        val toolbarLayout = (binding.toolbar.r as LinearLayout)
        var h = toolbarLayout.height
        if (h == 0) {
            // 如果布局还未绘制，手动测量一下
            toolbarLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            h = toolbarLayout.measuredHeight
        }
        // For h = 120, dy = -119.99, so the toolbar counts as hidden only when translationY is
        // below that, meaning slid up by its full height. A toolbar at -60 is left where it is.
        val dy = -(h - 0.01f)
        val isHidden = toolbarLayout.translationY < dy
        if (isHidden) {
            val animation: Animation = SlideAnimation(
                 h, binding, this, 1
            )
            // The 100 ms animation runs on the web container, not on the toolbar itself.
            animation.duration = 100
            animation.interpolator = EaseInterpolator()
            binding.webContainer.startAnimation(animation)
        }
    }

    fun setTabCounts(count: Int) {
        val tabCount = binding.toolbar.q as TabCountView
        // View.post queues the update on the view's thread, so callers on other threads can set
        // the count.
        tabCount.post(ViewUpdateTask(
            tabCount,count, 6
        ))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun onGoHomeClick(layout: BrowserLayout) {
            layout.resetToHome()
            layout._activity.lifecycleScope.launch { saveHomeTab(layout) }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onRefreshClick(layout: BrowserLayout) {
            // The tag is compared with equals; a null or different tag takes the stopLoading
            // branch.
            if (layout.popupBinding.refreshButton.tag == "refresh") {
                if (layout::currentTab.isInitialized) {
                    layout.currentTab.reload()
                }
            } else if (layout::currentTab.isInitialized) {
                val tab = layout.currentTab
                synchronized(tab) {
                    tab.webView?.stopLoading()
                }
            }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onActionClick(layout: BrowserLayout, view: View) {
            // Offsets are in pixels, -16 horizontally and -120 vertically, with the popup aligned
            // to the anchor's end edge.
            layout.popupWindow.showAsDropDown(view, -16, -120, Gravity.END)
        }

        @JvmStatic
        fun onUrlCopyClick(layout: BrowserLayout, view: View) {
            if (layout::currentTab.isInitialized) {
                val url = layout.currentTab.url
                val context: Context = layout._activity
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip has an empty
                // label, and a Toast duration of 0 is LENGTH_SHORT.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("", url))
                Toast.makeText(layout.context, "copy successfully", 0).show()
            }
            // The listener is told about the click even when there is no tab and nothing was
            // copied.
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onDraggingFloatClick(layout: BrowserLayout, view: View) {
            val files: Collection<Any> = layout.selectedFiles
            Logger.log(files, "ST--->sg")
            // Nothing is listed until the disclaimer has been accepted once; the flag persists
            // under "disclaimer_agree". Only a button tagged "dark" (files found) opens the list. An empty set,
            // or a dialog already on screen, shows nothing.
            if (!(c_2.t("disclaimer_agree", false) as Boolean)) {
                val builder = MaterialAlertDialogBuilder(layout.context, R.style.M3DialogTheme)
                builder.setTitle(R.string.disclaimer_title)
                builder.setMessage(R.string.disclaimer_content)
                builder.setPositiveButton(R.string.dialogPosBtn, k_2(view, 1, layout))
                builder.setNegativeButton(R.string.dialogNavBtn, DialogClickListener(0))
                builder.show()
            } else if (TextUtils.equals("dark", view.tag.toString())) {
                Logger.log(files, "ST--->显示的文件列表")
                if (!files.isEmpty() && !layout.fileDialog.isShowing()) {
                    layout.fileDialog.setItems(ArrayList(files))
                }
            }
        }

        @JvmStatic
        fun onGoBackClick(layout: BrowserLayout) {
            // Popping urlStack before goBack keeps it in step with the WebView history. When going
            // back is impossible, this makes the same call that onExitClick makes.
            val webView = if (layout::currentTab.isInitialized) layout.currentTab.webView else null
            if ((webView?.canGoBack() ?: false) && layout::currentTab.isInitialized) {
                val tab = layout.currentTab
                val urlStack = tab.urlStack
                if (!urlStack.isEmpty()) {
                    urlStack.pop()
                }
                tab.webView?.stopLoading()
                tab.webView?.goBack()
            } else {
                LifecycleCallbacks.launchPending(Unit, "quit to app")
            }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onGoForwardClick(layout: BrowserLayout) {
            // Does nothing but dismiss when there is no tab or the tab has no WebView.
            if (layout::currentTab.isInitialized) {
                layout.currentTab.webView?.goForward()
            }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onSettingClick(layout: BrowserLayout, view: View) {
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onHistoryClick(layout: BrowserLayout, view: View) {
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onAdBlockChecked(layout: BrowserLayout, checked: Boolean) {
            // Called with the key and new value of the same preference that seeded the switch in
            // init, then the current tab is reloaded.
            c_2.J("is_ad_block", checked)
            if (layout::currentTab.isInitialized) {
                layout.currentTab.reload()
            }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onCollectionsClick(layout: BrowserLayout, view: View) {
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onExitClick(layout: BrowserLayout) {
            LifecycleCallbacks.launchPending(Unit, "quit to app")
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onShareClick(layout: BrowserLayout, view: View) {
            if (layout::currentTab.isInitialized) {
                val intent = Intent()
                // A plain ACTION_SEND of the page URL as text/plain, started directly without a
                // chooser.
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", layout.currentTab.url)
                intent.setType("text/plain")
                val context: Context = layout._activity
                context.startActivity(intent)
            }
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onBookmarkAddClick(layout: BrowserLayout) {
            if (layout::currentTab.isInitialized) {
                // addBookmark runs in the activity's lifecycleScope; the popup is dismissed
                // without waiting for it to finish.
                layout._activity.lifecycleScope.launch { addBookmark(layout) }
            }
            layout.popupWindow.dismiss()
        }

        @JvmStatic
        fun onSettingsMenuClick(layout: BrowserLayout, view: View) {
            layout.iBrowserLayout?.onPopupItemClick(view.id, view)
            layout.popupWindow.dismiss()
        }

        /**
         * The parameter order is view first, then layout, which is the reverse of the other
         * handlers.
         */
        @JvmStatic
        fun onDisclaimerAgree(view: View, layout: BrowserLayout) {
            // The agreement is stored before the files are shown, so later clicks skip the
            // disclaimer. The "dark", empty and already-showing rules match onDraggingFloatClick.
            c_2.J("disclaimer_agree", true)
            if (TextUtils.equals("dark", view.tag.toString())) {
                val files: Collection<Any> = layout.selectedFiles
                if (!files.isEmpty() && !layout.fileDialog.isShowing()) {
                    layout.fileDialog.setItems(ArrayList(files))
                }
            }
        }

        @JvmStatic
        fun onPcModeChecked(layout: BrowserLayout, checked: Boolean) {
            // Checked selects the desktop user agent and unchecked selects the mobile one.
            if (checked) {
                layout.currentTab.setUserAgent(RegexHolder.DESKTOP)
            } else {
                layout.currentTab.setUserAgent(RegexHolder.MOBILE)
            }
            layout.popupWindow.dismiss()
        }
    }
}
