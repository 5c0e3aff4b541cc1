package updates

import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.drarelor.widget.CoreSystemPlayerView

/** Moves the seek bar and the play-time label to the current position, again every 500 ms while playing. */
class ProgressTask(private val view: CoreSystemPlayerView, private val kind: Int) : Runnable {
    override fun run() {
        val video = view.binding.u as VideoView
        (view.binding.o as SeekBar).progress = video.currentPosition
        (view.binding.n as TextView).text = CoreSystemPlayerView.formatTime(video.currentPosition.toLong())
        view.removeCallbacks(this)
        if (video.isPlaying) view.postDelayed(this, 500L)
    }
}
