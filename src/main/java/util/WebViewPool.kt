package util

import com.drarelor.web.SWebView

/** Web views made ahead (at an idle moment) for the next tab to take. */
class WebViewPool {
    val views: MutableList<SWebView> = ArrayList()
}
