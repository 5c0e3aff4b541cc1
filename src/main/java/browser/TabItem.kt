package browser

import adshow.TabBrowserItem

/** A tab of the tab shell: a tab_browser_item row, the same rows the main browser keeps. */
typealias TabItem = TabBrowserItem

/** The tab's key: its row's tabWebPageId. */
val TabItem.tabKey: Long get() = tabWebPageId

/** A tab whose url the shell rewrote becomes the focused row. */
var TabItem.isModified: Boolean
    get() = isFocus
    set(value) { isFocus = value }
