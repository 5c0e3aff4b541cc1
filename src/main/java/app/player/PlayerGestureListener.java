/*
 * Turns horizontal drags on CoreSystemPlayerView into seeking and passes long presses to the view.
 * All gesture state lives in fields on the view. onDown resets them; onScroll then takes one
 * arming event and a drag past the thresholds, and switches scrollMode from 3 to 1. From then on
 * each event moves seekOffset away from the position captured at the start, seeks, and refreshes
 * the seek overlay.
 */
package app.player;

import android.content.res.Resources;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.di;
import com.drarelor.widget.CoreSystemPlayerView;

import checks.ObjectChecks;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CoreSystemPlayerView playerView;

    public PlayerGestureListener(CoreSystemPlayerView coreSystemPlayerView) {
        this.playerView = coreSystemPlayerView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        ObjectChecks.checkNotNullParameter(motionEvent, "e");
        this.playerView.gestureArmed = 0.0f;
        this.playerView.scrollDelta = 0.0f;
        // 3 and 1 are the only modes onScroll acts on; 3 is the state before a seek begins.
        this.playerView.scrollMode = 3;
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        ObjectChecks.checkNotNullParameter(motionEvent, "event");
        super.onLongPress(motionEvent);
        CoreSystemPlayerView.handleLongPress(this.playerView);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        ObjectChecks.checkNotNullParameter(motionEvent, "motionEvent");
        ObjectChecks.checkNotNullParameter(motionEvent2, "e2");
        CoreSystemPlayerView playerView = this.playerView;
        // motionEvent is the gesture's down event, so this tests where the drag began, not where
        // the finger is now.
        if (motionEvent.getY() < playerView.edgeSize || motionEvent.getX() < playerView.edgeSize || motionEvent.getY() > ((float) playerView.getHeight()) - playerView.edgeSize || motionEvent.getX() > ((float) playerView.getWidth()) - playerView.edgeSize) {
            return false;
        }
        // The first scroll after onDown only arms the gesture: both fields get a tiny non-zero
        // value, and this event's distance is dropped.
        if (playerView.gestureArmed == 0.0f || playerView.scrollDelta == 0.0f) {
            playerView.gestureArmed = 1.0E-4f;
            playerView.scrollDelta = 1.0E-4f;
            return false;
        }
        int mode = playerView.scrollMode;
        if (mode != 1 && mode != 3) {
            return true;
        }
        // f is distanceX, the previous x minus the current x, so it is positive when the finger
        // moves left; the sum holds the net drag.
        playerView.scrollDelta = playerView.scrollDelta + f;
        // Before seeking, the drag must pass scrollThreshold; once in mode 1 that test is skipped.
        // minScrollDistance below still applies to every event.
        if (!(Math.abs(playerView.scrollDelta) > playerView.scrollThreshold || playerView.scrollMode == 1)) {
            return true;
        }
        if (!(Math.abs(playerView.scrollDelta) > playerView.minScrollDistance)) {
            return true;
        }
        di binding = playerView.binding;
        // Only on entering seek mode: snapshot the position and duration so later offsets count
        // from where the drag began.
        if (playerView.scrollMode == 3) {
            playerView.startPosition = ((VideoView) binding.u).getCurrentPosition();
            playerView.seekOffset = 0L;
            playerView.seekDuration = ((VideoView) binding.u).getDuration();
        }
        playerView.scrollMode = 1;
        // Seek speed follows the scroll distance in dp, kept between 0.5 and 10.
        float speed = Math.abs(f / Resources.getSystem().getDisplayMetrics().density / 4);
        // Example: f = 40 px at density 2 gives 40 / 2 / 4 = 5; 200 px gives 25, capped at 10; 2
        // px gives 0.25, raised to 0.5.
        if (speed > 10.0f) {
            speed = 10.0f;
        }
        if (!(0.5f < speed)) {
            speed = 0.5f;
        }
        long seekStep = playerView.seekStep;
        long position;
        // A net drag to the right (scrollDelta <= 0) moves forward; a net drag to the left
        // rewinds.
        if (!(playerView.scrollDelta > 0.0f)) {
            if (playerView.seekDuration == -1L) {
                // duration is not known
                playerView.seekOffset += (long) (seekStep * speed);
                position = playerView.startPosition + playerView.seekOffset;
                Log.d("ST--->hhh2", "onScroll: " + position);
                CoreSystemPlayerView.seekTo(playerView, (int) position);
            } else if (playerView.startPosition + playerView.seekOffset + seekStep >= playerView.seekDuration) {
                playerView.seekOffset = playerView.seekDuration - playerView.startPosition;
                position = playerView.seekDuration;
                CoreSystemPlayerView.seekTo(playerView, (int) position);
            } else {
                playerView.seekOffset += (long) (seekStep * speed);
                position = playerView.startPosition + playerView.seekOffset;
                Log.d("ST--->hhh3", "onScroll: " + position);
                CoreSystemPlayerView.seekTo(playerView, (int) position);
            }
        } else if (playerView.startPosition + playerView.seekOffset - seekStep * speed >= 0.0f) {
            playerView.seekOffset -= (long) (seekStep * speed);
            position = playerView.startPosition + playerView.seekOffset;
            CoreSystemPlayerView.seekTo(playerView, (int) position);
        } else {
            position = 0L;
        }
        // The overlay shows the offset with an s suffix, the target position followed by /, and
        // the total duration, then becomes visible.
        CoreSystemPlayerView.formatSeconds(playerView.seekOffset);
        CoreSystemPlayerView.formatPosition(position);
        ((TextView) binding.e).setText(CoreSystemPlayerView.formatSeconds(playerView.seekOffset) + "s");
        ((TextView) binding.h).setText(CoreSystemPlayerView.formatTime(playerView, position).concat("/"));
        ((TextView) binding.f).setText(CoreSystemPlayerView.formatTime(playerView, playerView.getDuration()));
        ((LinearLayout) binding.g).setVisibility(View.VISIBLE);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
        ObjectChecks.checkNotNullParameter(motionEvent, "e");
        super.onShowPress(motionEvent);
        Log.d("ST--->onShowPress", String.valueOf(motionEvent.getX()));
    }
}
