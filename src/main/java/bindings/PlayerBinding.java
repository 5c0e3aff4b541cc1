/*
 * Inflates activity_exo_player and keeps its root frame and its exo_video view.
 */
package bindings;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.drarelor.supdownloader.R;

/** View binding of R.layout.activity_exo_player (ExoPlayerActivity). */
public final class PlayerBinding {
    public final FrameLayout root;
    public final VideoView video;

    public PlayerBinding(FrameLayout root, VideoView video) {
        this.root = root;
        this.video = video;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches root itself.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_exo_player, null, false);
        // The lookup result is not checked for null.
        return new PlayerBinding(root, root.findViewById(R.id.exo_video));
    }
}
