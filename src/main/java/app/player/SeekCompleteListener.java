/*
 * Resumes the player's VideoView each time the MediaPlayer reports a finished seek, so playback
 * continues from the new position after a seekTo.
 */
package app.player;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.drarelor.widget.CoreSystemPlayerView;

import checks.ObjectChecks;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final CoreSystemPlayerView playerView;

    public SeekCompleteListener(CoreSystemPlayerView coreSystemPlayerView) {
        this.playerView = coreSystemPlayerView;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        int id = CoreSystemPlayerView.playerId;

        CoreSystemPlayerView playerView = this.playerView;
        ObjectChecks.checkNotNullParameter(playerView, "this$0");
        ((VideoView) playerView.binding.u).start();
    }
}
