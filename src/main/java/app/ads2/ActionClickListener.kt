/*
 * Handles clicks on a download bottom sheet's buttons, with the behavior chosen by the kind given
 * at construction. Kind 0 closes the sheet. Kind 1 queues the adapter's current item for download
 * and closes the sheet. Any other value shares the item's URL as plain text. Each click reads the
 * current item fresh from the owner's adapter.
 */
package app.ads2

import android.content.Intent
import android.view.View
import com.drarelor.database.file.SuperFile
import download2.FileTaskLauncher

class ActionClickListener(
    private val owner: DownloadBottomSheet,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.dismiss()
            }

            1 -> {
                // Null item fields become empty strings or an empty map, so the queued SuperFile
                // holds no nulls. The same HTTP URL fills both the video and the plain download
                // URL fields.
                val item = owner.adapter.getCurrentItem()
                val file = SuperFile()
                file.title = item.title ?: ""
                file.fileType = item.fileType
                file.autoDownloadHttpUrl = ""
                file.videoDownloadHttpUrl = item.httpUrl ?: ""
                file.urlDownload = item.httpUrl ?: ""
                file.htmlUrl = item.htmlUrl ?: ""
                file.resolution = item.resolution ?: ""
                file.cover = item.cover ?: ""
                file.webCookies = item.webCookies ?: ""
                file.webHeaders = item.webHeaders ?: emptyMap<String, String>()
                file.subtitleUrl = ""
                file.updateUrls()
                FileTaskLauncher.queueDownload(file)
                owner.dismiss()
            }

            else -> {
                val item = owner.adapter.getCurrentItem()
                // The share path leaves the sheet open. The dialog's context wraps the host activity,
                // which starts the share.
                val intent = Intent().apply {
                    action = "android.intent.action.SEND"
                    putExtra("android.intent.extra.TEXT", item.httpUrl)
                    type = "text/plain"
                }
                owner.context.startActivity(intent)
            }
        }
    }
}
