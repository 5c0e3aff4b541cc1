package speed

import com.drarelor.widget.CoreSystemPlayerView

/** Re-applies a playback speed later (posted by CoreSystemPlayerView.setPlayerSpeed). */
class SpeedTask(private val view: CoreSystemPlayerView, private val speed: Float, private val kind: Int) : Runnable {
    override fun run() = view.setPlayerSpeed(speed)
}
