package link

import com.drarelor.link.ui.LinkFragment
import com.drarelor.supdownloader.R
import j7.q_2
import kotlinx.coroutines.delay
import la.MediaItem
import m6.b_2
import nb.n_2
import ya.MediaDialog

class ShowResultsJob(
    private val fragment: LinkFragment,
    private val items: List<MediaItem>,
) {
    /**
     * Dismisses the ad and waits half a second before showing either the media dialog or the
     * no-video message.
     */
    suspend fun run() {

        fragment.contentAd?.dismiss()
        delay(500L)

        if (items.isNotEmpty()) {
            q_2.e(fragment.requireActivity())
            MediaDialog(fragment.requireContext(), n_2.p0(items)).show()
        } else {
            val builder = b_2(fragment.requireContext(), R.style.M3DialogTheme)
            builder.G(R.string.error_no_video_tip)
            builder.J(R.string.dialogPosBtn, null)
            builder.u()
        }
    }
}
