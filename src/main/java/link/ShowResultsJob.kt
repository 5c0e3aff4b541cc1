/*
 * Closes the fragment's contentAd if one is showing and waits 500 ms. It then shows MediaDialog
 * with a mutable copy of the items. When the list is empty, it shows an error alert.
 */
package link

import com.drarelor.link.ui.LinkFragment
import com.drarelor.supdownloader.R
import j7.q_2
import kotlinx.coroutines.delay
import app.model.MediaItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ya.MediaDialog

class ShowResultsJob(
    private val fragment: LinkFragment,
    private val items: List<MediaItem>,
) {
    suspend fun run() {

        fragment.contentAd?.dismiss()
        delay(500L)

        if (items.isNotEmpty()) {
            q_2.e(fragment.requireActivity())
            MediaDialog(fragment.requireContext(), items.toMutableList()).show()
        } else {
            // An empty list shows this one-button alert instead of the media dialog.
            val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.M3DialogTheme)
            builder.setMessage(R.string.error_no_video_tip)
            builder.setPositiveButton(R.string.dialogPosBtn, null)
            builder.show()
        }
    }
}
