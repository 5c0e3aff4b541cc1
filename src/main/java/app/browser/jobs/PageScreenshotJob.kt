/*
 * Waits 300 ms, then draws viewContent to a PNG in the screenshot directory, named from the URL's
 * code. It then points the tab record for tabWebPageId at toFileUrl of the URL. Every failure
 * inside the try is logged rather than thrown.
 */
package app.browser.jobs

import android.graphics.Bitmap
import android.view.View
import com.drarelor.browser.widget.BrowserLayout
import common.codeOf
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.delay
import androidx.core.view.drawToBitmap
import urls.toFileUrl
import logging.Logger
import java.io.File
import java.io.FileOutputStream

suspend fun savePageScreenshot(
    hostView: View,
    viewContent: View,
    url: String?,
    browserLayout: BrowserLayout
) {
    //等待300ms后再截图
    delay(300L)
    try {
        // The laid-out check is on hostView, while drawToBitmap on viewContent throws if that view
        // itself is not laid out, which the catch handles.
        if (hostView.isLaidOut) {
            val bitmap =
                viewContent.drawToBitmap()
            // A null url produces the file name null.png, since the string template prints null.
            val file = File(
                RegexHolder.screenshotDir,
                "${url?.codeOf()}.png"
            )
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
            // 修改数据库中对应页面的Url
            val tabBrowserDao = DownloadDatabaseHolder.getDatabase().tabBrowserDao()
            val tabBrowserItem = tabBrowserDao.getItemById(browserLayout.tabWebPageId)
            tabBrowserItem?.let {
                it.url = (url).toFileUrl()
                DownloadDatabaseHolder.getDatabase().tabBrowserDao()
                    .updateItem(it)
            }
            Logger.log("yyy", "ST--->可以正常截图")
        } else {
            Logger.log("yyy", "ST--->不能正常截图")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.log("yyy", "ST--->不能正常截图")
    }
}
