/*
 * WebView download listener that only logs the requested url; the other arguments are ignored and
 * nothing is downloaded here.
 */
package app.browser;

import android.webkit.DownloadListener;

import logging.Logger;

public final class DownloadStartLogger implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        // 收到下载请求
        Logger.log(url, "ST--->webView download url");
    }
}
