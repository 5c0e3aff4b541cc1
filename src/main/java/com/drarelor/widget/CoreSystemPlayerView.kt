/*
 * A FrameLayout video player widget that inflates its own layout, binds the child views and
 * registers itself for clicks, seek bar changes and the VideoView's prepared, info, completion and
 * error callbacks. Data enters through setVideoSource; VideoView then prepares asynchronously and
 * onPrepared stores the MediaPlayer, fills the time labels, sets the seek bar range, sizes the
 * video and posts the runnables that show the controls and update progress. With gestures enabled,
 * onTouchEvent turns drags into seeking, brightness changes or volume changes and turns taps into
 * performClick, which reaches onClick. Most work is posted as PlayerTaskRunnable, ProgressTask or
 * SpeedTask instances on this view's own message queue, and they share the @JvmField state with
 * the Java helpers. setLifecycleOwner links playback to an owner's resume, pause and destroy
 * events, and on destroy every posted runnable is removed.
 */
package com.drarelor.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.internal.ads.di
import com.drarelor.player.SupPlayerActivity
import com.drarelor.supdownloader.R

import errors.ErrorReporter
import app.player.PlayerGestureListener
import media.PlayerSeeker
import app.player.FloatAnimationListener
import player.PlayListener
import app.player.PlayerTaskRunnable
import app.player.SeekCompleteListener
import app.player.SlideAnimationListener
import speed.SpeedTask
import updates.ProgressTask

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import androidx.viewbinding.ViewBindings

/**
 * The view is its own listener for everything, so init registers this single instance for clicks,
 * seek bar changes and the four VideoView callbacks. The hosting Context must be an Activity
 * because onTouchEvent casts it to one, and any PlayListener must be a SupPlayerActivity because
 * the back, rotation and completion paths cast it.
 */
class CoreSystemPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    LifecycleEventObserver,
    SeekBar.OnSeekBarChangeListener,
    View.OnClickListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    /**
     * Holds the children found in init; each member is cast to a concrete widget type at every
     * use, so changing a child's type in the layout fails at that cast at runtime.
     */
    private val views: di
    // Read by the Java helpers in app.player (same object as views).
    @JvmField val binding: di
    // State of PlayerGestureListener's horizontal seek (its own mode: 3 armed, 1 seeking).
    @JvmField var gestureArmed = 0f
    @JvmField var scrollDelta = 0f
    @JvmField var scrollMode = 3
    @JvmField var startPosition = 0L
    @JvmField var seekDuration = 0L
    @JvmField var locked = false

    private var playListener: PlayListener? = null
    /**
     * onTouchEvent dereferences this with !!, so gesture handling needs the service to be present.
     */
    private val audioManager: AudioManager? = ContextCompat.getSystemService(context, AudioManager::class.java)
    private var maxVolume = 0
    private var currentVolume = 0
    /**
     * 24 dp converted to whole pixels with the system display density and then widened to Float;
     * at density 2.75 this gives 66.0, and the two fields below give 44.0 and 22.0 the same way.
     */
    @JvmField val edgeSize =
        ((24 * Resources.getSystem().displayMetrics.density).toInt() * 1.0f)
    @JvmField val scrollThreshold =
        ((16 * Resources.getSystem().displayMetrics.density).toInt() * 1.0f)
    @JvmField val minScrollDistance =
        ((8 * Resources.getSystem().displayMetrics.density).toInt() * 1.0f)
    @JvmField val seekStep = 1000L
    private var startBrightness = 0f
    /**
     * -1 means no pending target; a horizontal drag in onTouchEvent sets it to the computed
     * position in milliseconds.
     */
    private var pendingSeekPosition = -1L
    private var window: Window? = null
    private var speedLevels = 3

    /**
     * Each runnable is built from this view and an integer that selects its action; the instances
     * are kept so removeCallbacks can cancel exactly the ones that were posted.
     */
    private val hintUpdateTask = PlayerTaskRunnable(this, 2)
    private val seekUpdateTask = PlayerTaskRunnable(this, 3)
    private val progressUpdater = ProgressTask(this, 11)
    private var mediaPlayer: MediaPlayer? = null
    private var diffDuration = 0
    /**
     * Keeps setVideoSize to the first onPrepared, so the container size it captures is not
     * replaced on a later preparation.
     */
    private var videoSizeSet = false
    private var videoWidth = 0
    /**
     * Playback position in milliseconds taken at ACTION_DOWN; every move in a horizontal drag
     * measures its seek from this origin, not from the previous move.
     */
    private var touchStartPosition = 0
    private var videoHeight = 0
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    @JvmField var seekOffset = 0L
    private var lastSeekTime = 0L
    private var seekStartTime = 0L
    // -1: undecided, 0: horizontal seek, 1: vertical brightness/volume
    private var gestureMode = -1
    private var longPressForward = false
    private var containerWidth = 0
    private var containerHeight = 0
    /**
     * onClick reads this to decide whether a tap shows or hides the controls; hideControls clears
     * it.
     */
    @JvmField var controlsShown = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var gestureEnabled = false
    /**
     * The last position reported by a non-user seek bar change; onWindowVisibilityChanged seeks
     * back to it when the window is shown again.
     */
    private var savedProgress = 0
    /**
     * Lazy, so the detector and its PlayerGestureListener are built on the first touch event,
     * after init has assigned views.
     */
    private val gestureDetectorLazy = lazy { GestureDetector(context, PlayerGestureListener(this)) }
    private val gestureDetector: GestureDetector
        get() = gestureDetectorLazy.value as GestureDetector
    private val showControlsTask = PlayerTaskRunnable(this, 0)
    private val hideControlsTask = PlayerTaskRunnable(this, 1)

    /**
     * VideoView reports -1 until it is prepared, and after that the length in milliseconds.
     */
    val duration: Int
        get() = (views.u as VideoView).duration
    private val currentProgress: Int
        get() = (views.u as VideoView).currentPosition

    /**
     * Both buffering codes put the same loading text in the message view, and buffering end also
     * posts seekUpdateTask after 500 ms. Returning true marks those two codes as handled; every
     * other code returns false.
     */
    override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                (views.s as TextView).setText(R.string.common_loading)
                return true
            }

            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                (views.s as TextView).setText(R.string.common_loading)
                postDelayed(seekUpdateTask, 500L)
                return true
            }

            else -> return false
        }
    }

    /**
     * Read and rewritten by setPlayerSpeed, which uses it to choose between posting a delayed
     * SpeedTask and only updating the flag.
     */
    fun setLongPressForward(enabled:Boolean) {
        longPressForward = enabled
    }

    fun getDiffDuration(): Int = diffDuration

    fun setDiffDuration(durationMs:Int) {
        diffDuration = durationMs
    }
    fun setGestureEnabled(enabled:Boolean) {
        gestureEnabled = enabled
    }

    /**
     * A null or empty source is ignored and the current one kept; otherwise setVideoURI starts an
     * asynchronous prepare that ends in onPrepared or onError.
     */
    fun setVideoSource(source:String?) {
        if (TextUtils.isEmpty(source)) return
        (views.u as VideoView).setVideoURI(Uri.parse(source))
    }

    /**
     * A null or empty title leaves the current text unchanged.
     */
    fun setVideoTitle(title:CharSequence?) {
        if (TextUtils.isEmpty(title)) return
        (views.q as AppCompatTextView).text = title
    }

    /**
     * If the owner is already resumed when this is added, the lifecycle replays the events up to
     * ON_RESUME, so playback starts at once through onStateChanged.
     */
    fun setLifecycleOwner(lifecycleOwner:LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Resume restarts the VideoView's player and then calls playVideo; pause suspends it and calls
     * pauseVideo, which also swaps the button icon. Destroy stops playback, cancels all five
     * posted runnables so none runs on a torn-down view, and removes the children.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                (this.views.u as VideoView).resume()
                this.playVideo()
            }

            Lifecycle.Event.ON_PAUSE -> {
                (this.views.u as VideoView).suspend()
                this.pauseVideo()
            }

            Lifecycle.Event.ON_DESTROY -> {
                (this.views.u as VideoView).stopPlayback()
                removeCallbacks(this.progressUpdater)
                removeCallbacks(this.showControlsTask)
                removeCallbacks(this.hideControlsTask)
                removeCallbacks(this.hintUpdateTask)
                removeCallbacks(this.seekUpdateTask)
                removeAllViews()
            }

            else -> {}
        }
    }

    /**
     * The back button is visible only while a listener is set, since its click handler does
     * nothing without one.
     */
    fun setOnPlayListener(l:PlayListener?) {
        playListener = l
        (views.l as ImageButton).visibility = if (l != null) VISIBLE else INVISIBLE
    }

    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    /**
     * onPrepared overwrites whatever is set here with the player VideoView prepared.
     */
    fun setMediaPlayer(player:MediaPlayer?) {
        mediaPlayer=player
    }

    /**
     * Cancels the progress updater and the pending hide so neither runs while the user drags, and
     * shows the touch thumb drawable.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        removeCallbacks(progressUpdater)
        removeCallbacks(hideControlsTask)
        seekBar.thumb = ContextCompat.getDrawable(context,R.drawable.player_seek_thumb_touch)
    }

    /**
     * Restarts the progress updater after 1 s and the hide after 3 s, and restores the normal
     * thumb.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        postDelayed(progressUpdater, 1000L)
        postDelayed(hideControlsTask, 3000L)
        seekBar.thumb = ContextCompat.getDrawable(context,R.drawable.player_seek_thumb_normal)
        seekBar.progress
    }

    /**
     * User changes update the time label and seek through setSeekProgress. Other changes are saved
     * when nonzero, and a zero is saved only once the duration is positive; a zero reported before
     * preparation, while duration is -1, therefore never overwrites a saved position.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if ((views.u as VideoView).isPlaying) {
            (views.t as ImageButton).setImageResource(R.drawable.ic_round_pause_24)
        }

        if (fromUser) {
            (views.n as AppCompatTextView).text = formatTime(progress.toLong())
            this.setSeekProgress(progress)
        } else if (progress != 0) {
            savedProgress = progress
        } else if ((views.u as VideoView).duration > 0) {
            savedProgress = progress
        }
    }

    override fun onClick(view: View) {
        // A tap on the player area toggles the controls. Showing them also schedules a hide after
        // 3 s, and both pending tasks are removed first so only one of each is queued.
        if (view == this) {
            removeCallbacks(showControlsTask)
            removeCallbacks(hideControlsTask)
            if (controlsShown) {
                post(hideControlsTask)
            } else {
                post(showControlsTask)
                postDelayed(hideControlsTask, 3000L)
            }

        } else if (view == views.l) {
            // The back button acts only when a listener is set, and forwards to that activity's
            // onBackPressed.
            if (playListener == null) return
            (playListener as SupPlayerActivity?)!!.onBackPressed()
        } else if (view == views.t) {
            // The play button responds only while visible. It toggles playback, makes sure the
            // controls are shown and restarts the 3 s hide timer.
            if ((views.t as ImageButton).visibility != VISIBLE) return

            if ((views.u as VideoView).isPlaying) {
                pauseVideo()
            } else {
                playVideo()
            }
            removeCallbacks(showControlsTask)
            removeCallbacks(hideControlsTask)
            if (!controlsShown) {
                post(showControlsTask)
            }
            postDelayed(hideControlsTask, 3000L)
        } else if (view == views.p) {
            // Flips the requested orientation between landscape and portrait; any other current
            // value, such as unspecified, becomes landscape.
            if (playListener == null) return
            (playListener as SupPlayerActivity?)!!.requestedOrientation = if ((playListener as SupPlayerActivity?)!!.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Keeps the prepared player for seeking and speed changes. The seek bar maximum is the
     * duration in milliseconds, so progress values are positions that setSeekProgress and
     * formatTime use directly.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
        mediaPlayer.setOnSeekCompleteListener(SeekCompleteListener(this))
        (views.n as AppCompatTextView).text = formatTime(0)
        (views.r as AppCompatTextView).text = formatTime(mediaPlayer.duration.toLong())
        (views.o as AppCompatSeekBar).max = (views.u as VideoView).duration
        if (!videoSizeSet) {
            setVideoSize(mediaPlayer)
            videoSizeSet = true
        }
        // Controls appear at once, and progress updates start 500 ms later.
        post(showControlsTask)
        postDelayed(progressUpdater, 500L)
    }

    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == 200) context.getString(R.string.common_video_error_not_support) else context.getString(
            R.string.common_video_error_unknown
        )
        // The error codes are put into the supplement string and reported with newlines and
        // indentation around them. Returning true tells VideoView the error is handled, so it
        // shows no dialog of its own and does not call onCompletion.
        val message = String.format(context.getString(R.string.common_video_error_supplement), what, extra)
        ErrorReporter.report("\n             $message\n             ")
        return true
    }

    /**
     * Playback end pauses the video and, if a listener is set, finishes that activity.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        pauseVideo()
        if (playListener == null) return
        (playListener as SupPlayerActivity?)!!.finish()
    }

    /**
     * The gesture detector gets every event even when gestures are disabled. With gestures
     * enabled, every event is consumed here; otherwise the default FrameLayout handling applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        if (gestureEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stream volume and window brightness are snapshotted at touch down, so each
                    // move is applied relative to the values when the finger went down.
                    maxVolume = audioManager!!.getStreamMaxVolume(3)
                    currentVolume = audioManager!!.getStreamVolume(3)
                    window = (context as Activity).window
                    startBrightness =
                        if (window?.attributes != null) window?.attributes!!.screenBrightness else 0.0f
                    // -1 means the window does not override brightness, so the system setting is
                    // read, capped at 255 and scaled to 0..1; for example 128 gives about 0.502.
                    // If the setting is missing, 0 is used.
                    if (startBrightness == -1.0f) {
                        var v = 0.0f
                        try {
                            v = min(
                                Settings.System.getInt(
                                    context.contentResolver, "screen_brightness"
                                ), 255
                            ) / 255.0f
                        } catch (ignored: Settings.SettingNotFoundException) {
                        }
                        startBrightness = v
                    }
                    touchDownX = event.x
                    touchDownY = event.y
                    touchStartPosition = (views.u as VideoView).currentPosition
                    removeCallbacks(hideControlsTask)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Deltas are down position minus current position, so a drag up gives a
                    // positive deltaY and a drag left a positive deltaX.
                    val deltaX = touchDownX - event.x
                    val deltaY = touchDownY - event.y
                    val scrollThreshold =
                        ViewConfiguration.get(context).scaledTouchSlop
                    // Moves with less vertical travel than the touch slop return early, and this
                    // also holds for mainly horizontal drags.
                    if (abs(deltaY) < scrollThreshold) return true
                    // The direction is fixed on the first move past the slop and kept until
                    // ACTION_UP or ACTION_CANCEL resets it to -1; equal deltas leave it undecided.
                    if (gestureMode == -1) {
                        if (abs(deltaY) > abs(deltaX)) {
                            gestureMode = 1
                        } else if (abs(deltaY) < abs(deltaX)) {
                            gestureMode = 0
                        }
                    }
                    if (gestureMode == 0) {
                        val duration = this.duration
                        // The share of the view width dragged is scaled by the remaining duration,
                        // capped at 100 s, and a drag to the right moves forward. Example: width
                        // 1000, drag right 250, duration 600000 and start 60000 give a remaining
                        // time of 540000, capped to 100000, so the delta is 25000 and the target
                        // 85000.
                        var seekDelta =
                            ((-deltaX / width) * min(100000, duration - touchStartPosition)).toLong()
                        pendingSeekPosition = touchStartPosition + seekDelta
                        // The target is clamped to 0..duration; at or below zero the delta is also
                        // rewritten so it exactly cancels the start position.
                        if (pendingSeekPosition > duration) {
                            pendingSeekPosition = duration.toLong()
                        } else if (pendingSeekPosition <= 0) {
                            pendingSeekPosition = 0L
                            seekDelta = -touchStartPosition.toLong()
                        }
                        // A delta of one whole second or more resets the speed to 1.0 and clears
                        // the pending target to -1; only sub-second deltas keep the computed
                        // target.
                        if (seekDelta / 1000L != 0L) {
                            setPlayerSpeed(1.0f)
                            pendingSeekPosition = -1L
                        }
                        post(seekUpdateTask)
                    }
                    if (gestureMode == 1) {
                        // Left half adjusts brightness, right half adjusts volume
                        if (event.x < width / 2) {
                            // A drag over the full height changes brightness by 1.0. Example: a
                            // start of 0.4 and a drag up a quarter of the height give 0.65, shown
                            // as 65 with the medium icon.
                            val brightChange = 1.0f * (deltaY / (height))
                            if (brightChange != 0.0f) {
                                var newBrightness = startBrightness + (1.0f * (deltaY / (height)))
                                if (newBrightness < 0.0f) newBrightness = 0.0f
                                if (newBrightness > 1.0f) newBrightness = 1.0f
                                // The attributes are read, changed and assigned back, so the
                                // window applies the new brightness.
                                val layoutParams1 = window!!.attributes
                                layoutParams1.screenBrightness = newBrightness
                                window!!.attributes = layoutParams1
                                val brightnessPercent = (newBrightness * 100).toInt()
                                (views.c as ImageView).setImageResource(if (brightnessPercent > 66) R.drawable.video_brightness_high_ic else if (brightnessPercent > 33) R.drawable.video_brightness_medium_ic else R.drawable.video_brightness_low_ic)
                                (views.c as ImageView).visibility = VISIBLE
                                (views.s as TextView).text =
                                    java.lang.String.format("%s", brightnessPercent)
                                post(hintUpdateTask)
                            }
                        } else {
                            // The volume changes by maxVolume times the share of the height
                            // dragged. Example: max 15, current 5 and a drag up a third of the
                            // height give 10, so the percent is 10*100/15 = 66, which shows the
                            // medium icon because it is not above 66.
                            val volumeChange = maxVolume.toFloat() * (deltaY / (height))
                            if (volumeChange != 0.0f) {
                                var newVolume = currentVolume + volumeChange
                                if (newVolume < 0.0f) newVolume = 0.0f
                                if (newVolume > maxVolume) newVolume = maxVolume.toFloat()
                                audioManager!!.setStreamVolume(3, newVolume.toInt(), 0)
                                val volumePercent = newVolume.toInt() * 100 / maxVolume
                                (views.c as ImageView).setImageResource(if (volumePercent > 66) R.drawable.video_volume_high_ic else if (volumePercent > 33) R.drawable.video_volume_medium_ic else if (volumePercent == 0) R.drawable.video_volume_mute_ic else R.drawable.video_volume_low_ic)
                                (views.c as ImageView).visibility = VISIBLE
                                (views.s as TextView).text =
                                    java.lang.String.format("%s", volumePercent)
                                post(hintUpdateTask)
                            }
                        }
                    }
                }

                // A release within the touch slop on both axes counts as a tap and goes through
                // performClick to onClick. Every release then hides the fast-forward box, resets
                // the mode, refreshes the volume snapshot and schedules the hide and seek updates.
                MotionEvent.ACTION_UP -> {
                    setPlayerSpeed(1.0f)
                    if (abs(touchDownX - event.x) <= ViewConfiguration.get(context).scaledTouchSlop && abs(
                            touchDownY - event.y
                        ) <= ViewConfiguration.get(context).scaledTouchSlop
                    ) if (this.isEnabled && isClickable) performClick()
                    (views.g as LinearLayout).visibility = GONE
                    gestureMode = -1
                    currentVolume = audioManager!!.getStreamVolume(3)
                    postDelayed(hideControlsTask, 3000L)
                    postDelayed(seekUpdateTask, 500L)
                }

                // The same cleanup as ACTION_UP, without the tap check.
                MotionEvent.ACTION_CANCEL -> {
                    setPlayerSpeed(1.0f)
                    (views.g as LinearLayout).visibility = GONE
                    gestureMode = -1
                    currentVolume = audioManager!!.getStreamVolume(3)
                    postDelayed(hideControlsTask, 3000L)
                    postDelayed(seekUpdateTask, 500L)
                }
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Seeks only when the target is more than 1000 ms from the current position, and only when it
     * is within the duration. API 26 and later go through PlayerSeeker, while older versions use
     * MediaPlayer.seekTo. Nothing seeks before onPrepared sets mediaPlayer, but the bar still
     * moves to the position.
     */
    private fun setSeekProgress(position: Int) {
        if (position > (views.u as VideoView).duration) (views.u as VideoView).duration
        if (abs(position - (views.u as VideoView).currentPosition) > 1000) {
            Log.d("ST--->滑动快进", position.toString()+"---"+(views.u as VideoView).currentPosition)
            if (position <= (views.u as VideoView).duration) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer?.let { PlayerSeeker.seekTo(it, position) }
                } else {
                    mediaPlayer?.seekTo(position)
                }
            }
            (views.o as AppCompatSeekBar).progress=position
        }
        (views.o as AppCompatSeekBar).progress=position
    }

    /**
     * While longPressForward is set, a SpeedTask carrying the speed is posted for 1 s later;
     * otherwise the flag becomes true for any speed other than 1.0. Above 1.0 the seconds view is
     * shown and its animator started, and at 1.0 or below it is hidden and stopped. runCatching
     * swallows any exception in the block, such as the !! failing before preparation, and skips
     * the rest of the block.
     */
    internal fun setPlayerSpeed(speed: Float) {
        if (longPressForward) {
            postDelayed(
                SpeedTask(this, speed, 1),
                1000L
            )
        } else {
            longPressForward =!(speed == 1.0f)
        }

        runCatching {
            if (speed > 1.0f) {
                (views.b as SupSecondsView).visibility = View.VISIBLE
                val secondsView = views.b as SupSecondsView
                secondsView.stop()
                secondsView.running = true
                secondsView.animator.start()
            } else {
                (views.b as SupSecondsView).visibility = View.INVISIBLE
                (views.b as SupSecondsView).stop()
            }
            val playbackParams = mediaPlayer!!.playbackParams
            playbackParams.speed = speed
            val player = mediaPlayer
            if (player != null) {
                player.playbackParams = playbackParams
            }
        }
    }

    /**
     * Rotation recomputes the video size from the dimensions stored by setVideoSize.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateVideoLayout()
    }

    /**
     * Each time the window becomes visible, the video and the bar return to savedProgress, which
     * is 0 until a nonzero progress has been reported.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != VISIBLE) return
        (views.u as VideoView).seekTo(savedProgress)
        (views.o as AppCompatSeekBar).progress = savedProgress
    }

    /**
     * The pending hide is removed before a new one is posted, so only one 3 s hide is queued.
     */
    private fun playVideo() {
        (views.u as VideoView).start()
        (views.t as ImageButton).setImageResource(R.drawable.ic_round_pause_24)
        removeCallbacks(hideControlsTask)
        postDelayed(hideControlsTask, 3000L)
    }

    private fun pauseVideo() {
        (views.u as VideoView).pause()
        (views.t as ImageButton).setImageResource(R.drawable.ic_round_play_arrow_24)
        removeCallbacks(hideControlsTask)
        postDelayed(hideControlsTask, 3000L)
    }

    /**
     * Video and container sizes are captured once, at the first preparation; later calls to
     * updateVideoLayout reuse them.
     */
    private fun setVideoSize(mediaPlayer: MediaPlayer) {
        videoWidth = mediaPlayer.videoWidth
        videoHeight = mediaPlayer.videoHeight
        containerWidth = width
        containerHeight = height
        updateVideoLayout()
    }

    /**
     * Fits the video inside the container while keeping its aspect ratio, by dividing both sides
     * by the larger ratio. In portrait, a 1920x1080 video in a 1080x1920 container gives ratios
     * 1.778 and 0.5625, so it becomes about 1080x608 after ceil. The landscape branch swaps the
     * stored container sides, so the same stored size gives ratio 1 and 1920x1080.
     */
    private fun updateVideoLayout() {
        val scaleFactor =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                (views.p as ImageButton).setImageResource(R.drawable.player_fullscreen_white_24dp)
                val scaleWidth = videoWidth.toFloat() / containerWidth
                val scaleHeight = videoHeight.toFloat() / containerHeight
                if (scaleWidth < scaleHeight) scaleHeight else scaleWidth
            } else {
                (views.p as ImageButton).setImageResource(R.drawable.player_fullscreen_exit_white_24dp)
                val scaleHeight = videoWidth.toFloat() / containerHeight
                val scaleWidth = videoHeight.toFloat() / containerWidth
                if (scaleHeight < scaleWidth) scaleWidth else scaleHeight
            }
        val targetWidth = ceil((videoWidth / scaleFactor).toDouble()).toInt()
        val targetHeight = ceil((videoHeight / scaleFactor).toDouble()).toInt()
        val layoutParams = (views.u as VideoView).layoutParams
        layoutParams.width = targetWidth
        layoutParams.height = targetHeight
        (views.u as VideoView).layoutParams = layoutParams
        (views.u as VideoView).requestLayout()
    }

    fun startPlay() = playVideo()

    fun finishAnimation() = hideControls()

    /**
     * The flag makes repeated calls no-ops. Three 500 ms animators run together: the top bar goes
     * from 0 to minus its height, the bottom bar from 0 to its height, and a float from 1 to 0;
     * their values go to the listed listeners.
     */
    fun hideControls() {
        if (!controlsShown) return
        controlsShown = false
        val hideTopAnimator =
            ValueAnimator.ofInt(*intArrayOf(0, -(views.k as FrameLayout).height))
        hideTopAnimator.setDuration(500L)
        hideTopAnimator.addUpdateListener(SlideAnimationListener(this, 0))
        hideTopAnimator.start()
        val hideBottomAnimator =
            ValueAnimator.ofInt(*intArrayOf(0, (views.i as LinearLayout).height))
        hideBottomAnimator.setDuration(500L)
        hideBottomAnimator.addUpdateListener(SlideAnimationListener(this, 1))
        hideBottomAnimator.start()
        val fadeOutAnimator = ValueAnimator.ofFloat(*floatArrayOf(1.0f, 0.0f))
        fadeOutAnimator.setDuration(500L)
        fadeOutAnimator.addUpdateListener(FloatAnimationListener(0))
        fadeOutAnimator.start()
    }

    /**
     * Inflating with attachToRoot true returns this FrameLayout itself. If any required child is
     * missing, missingView throws a NullPointerException naming its resource, so construction
     * fails before anything is wired.
     */
    init {

        val view = LayoutInflater.from(context).inflate(R.layout.widget_core_system_player_view, this, true)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        views = di(
            view as FrameLayout,
            ViewBindings.findChildViewById<View>(view, R.id.doubleSpeedView) as SupSecondsView? ?: missingView(R.id.doubleSpeedView),
            ViewBindings.findChildViewById<View>(view, R.id.ivVo) as ImageView? ?: missingView(R.id.ivVo),
            ViewBindings.findChildViewById<View>(view, R.id.player_center_progress_bar) as ProgressBar?
                ?: missingView(R.id.player_center_progress_bar),
            ViewBindings.findChildViewById<View>(view, R.id.player_fastForward) as TextView? ?: missingView(R.id.player_fastForward),
            ViewBindings.findChildViewById<View>(view, R.id.player_fastForward_all) as TextView? ?: missingView(R.id.player_fastForward_all),
            ViewBindings.findChildViewById<View>(view, R.id.player_fastForward_box) as LinearLayout? ?: missingView(R.id.player_fastForward_box),
            ViewBindings.findChildViewById<View>(view, R.id.player_fastForward_target) as TextView?
                ?: missingView(R.id.player_fastForward_target),
            ViewBindings.findChildViewById<View>(view, R.id.player_layout_bottom) as LinearLayout? ?: missingView(R.id.player_layout_bottom),
            ViewBindings.findChildViewById<View>(view, R.id.player_layout_message) as CardView? ?: missingView(R.id.player_layout_message),
            ViewBindings.findChildViewById<View>(view, R.id.player_layout_top) as FrameLayout? ?: missingView(R.id.player_layout_top),
            ViewBindings.findChildViewById<View>(view, R.id.player_left) as ImageButton? ?: missingView(R.id.player_left),
            ViewBindings.findChildViewById<View>(view, R.id.player_lock) as ImageButton? ?: missingView(R.id.player_lock),
            ViewBindings.findChildViewById<View>(view, R.id.player_play_time) as AppCompatTextView? ?: missingView(R.id.player_play_time),
            ViewBindings.findChildViewById<View>(view, R.id.player_progress) as AppCompatSeekBar? ?: missingView(R.id.player_progress),
            ViewBindings.findChildViewById<View>(view, R.id.player_screen_rotation) as ImageButton? ?: missingView(R.id.player_screen_rotation),
            ViewBindings.findChildViewById<View>(view, R.id.player_title) as AppCompatTextView? ?: missingView(R.id.player_title),
            ViewBindings.findChildViewById<View>(view, R.id.player_total_time) as AppCompatTextView? ?: missingView(R.id.player_total_time),
            ViewBindings.findChildViewById<View>(view, R.id.player_tv_message) as TextView? ?: missingView(R.id.player_tv_message),
            ViewBindings.findChildViewById<View>(view, R.id.player_view_control) as ImageButton? ?: missingView(R.id.player_view_control),
            ViewBindings.findChildViewById<View>(view, R.id.player_view_video) as VideoView? ?: missingView(R.id.player_view_video),
            ViewBindings.findChildViewById<View>(view, R.id.rootController) as ConstraintLayout? ?: missingView(R.id.rootController),
            ViewBindings.findChildViewById<View>(view, R.id.tvSec) as AppCompatTextView? ?: missingView(R.id.tvSec)
        )

        // The Java helpers get the same instance that this class reads through views.
        binding = views
        (views.t as ImageButton).setOnClickListener(this)
        (views.l as ImageButton).setOnClickListener(this)
        (views.p as ImageButton).setOnClickListener(this)
        // Registering this view's own click makes the performClick from a tap gesture reach
        // onClick with view == this.
        this.setOnClickListener(this)
        (views.o as AppCompatSeekBar).setOnSeekBarChangeListener(this)
        (views.u as VideoView).setOnPreparedListener(this)
        (views.u as VideoView).setOnCompletionListener(this)
        (views.u as VideoView).setOnInfoListener(this)
        (views.u as VideoView).setOnErrorListener(this)

    }

    /**
     * JvmStatic entry points let the Java helpers call the private speed and seek logic and the
     * formatters.
     */
    companion object {
        const val playerId = 0

        @JvmStatic fun handleLongPress(view: CoreSystemPlayerView) = applyTripleSpeed(view)

        @JvmStatic fun seekTo(view: CoreSystemPlayerView, position: Int) = applySeekProgress(view, position)

        @JvmStatic fun formatSeconds(offset: Long) = formatSignedDuration(offset)

        @JvmStatic fun formatPosition(position: Long) = formatDuration(position)

        @JvmStatic fun formatTime(view: CoreSystemPlayerView, position: Long) = formatTime(position)

        /**
         * Milliseconds are cut to whole seconds, and hours appear only when nonzero. Example:
         * 3725999 gives 3725 s, shown as 01:02:05, while 65000 gives 01:05.
         */
        fun formatTime(current: Long): String {
            var totalSec = (current / 1000).toInt()
            val second = totalSec % 60
            val min = totalSec / 60 % 60
            val hour = totalSec / 3600
            return if (hour > 0) String.format("%02d:%02d:%02d", hour, min, second) else String.format(
                "%02d:%02d", min, second
            )
        }

        fun applySeekProgress(coreSystemPlayerView: CoreSystemPlayerView, i: Int) {
            coreSystemPlayerView.setSeekProgress(i)
        }

        /**
         * The value is converted to Int before dividing, and the sign is dropped through abs.
         * Hours are unpadded, so 3725000 shows as 1:02:05 and -65000 as 01:05.
         */
        fun formatDuration(i: Long): String {
            val abs = abs(i.toInt() / 1000)
            val i2 = abs % 60
            val i3 = abs % 3600 / 60
            val i4 = abs / 3600
            return if (i4 > 0) String.format(
                "%d:%02d:%02d",
                *arrayOf<Any>(java.lang.Integer.valueOf(i4), java.lang.Integer.valueOf(i3), java.lang.Integer.valueOf(i2))
            ) else String.format(
                "%02d:%02d",
                *arrayOf<Any>(java.lang.Integer.valueOf(i3), java.lang.Integer.valueOf(i2))
            )
        }

        /**
         * A sign is added only when the magnitude is at least one second, and a negative value
         * uses the Unicode minus character. For example -65000 gives −01:05, while 500 gives
         * 00:00.
         */
        fun formatSignedDuration(i: Long): String {
            return if (i <= -1000 || i >= 1000) {
                (if (i < 0) "−" else "+") + formatDuration(i)
            } else formatDuration(i)
        }

        /**
         * Passes 3.0 to setPlayerSpeed, so the seconds view is shown and the faster playback is
         * requested.
         */
        fun applyTripleSpeed(coreSystemPlayerView: CoreSystemPlayerView) {
            coreSystemPlayerView.setPlayerSpeed(3f)
        }

    }
}
