/*
 * Seeks to the frame closest to the given millisecond position, widening the int to long for the
 * call.
 */
package media;

import android.media.MediaPlayer;

/** Precise seeking on API 26+. */
public final class PlayerSeeker {
    public static void seekTo(MediaPlayer player, int position) {
        player.seekTo((long) position, MediaPlayer.SEEK_CLOSEST);
    }
}
