/*
 * Posted Runnable carrying four player actions chosen by action. 0 slides the controls in; 1 calls
 * finishAnimation only when controlsShown is set; 2 calls it unconditionally and then shows the
 * CardView. Any other value hides the CardView. The controlsShown flag on the view is what stops a
 * show from running twice.
 */
package app.player;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.di;
import com.drarelor.widget.CoreSystemPlayerView;

import checks.ObjectChecks;

public final class PlayerTaskRunnable implements Runnable {
    public final CoreSystemPlayerView playerView;
    public final int action;

    public PlayerTaskRunnable(CoreSystemPlayerView playerView, int i) {
        this.action = i;
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        int i = this.action;
        CoreSystemPlayerView playerView = this.playerView;
        switch (i) {
            case 0: {
                int id = CoreSystemPlayerView.playerId;
                ObjectChecks.checkNotNullParameter(playerView, "this$0");
                // Skipped while animating or locked. The controlsShown flag is set before the
                // animators start, so a repeated post does nothing.
                if (!playerView.controlsShown && !playerView.locked && !playerView.controlsShown) {
                    playerView.controlsShown = true;
                    di binding = playerView.binding;
                    // The top bar's values run from minus its height to 0 and the bottom bar's
                    // from its height to 0, so both end at 0 from opposite sides.
                    // SlideAnimationListener modes 2 and 3 apply them.
                    ValueAnimator ofInt = ValueAnimator.ofInt(-((FrameLayout) binding.k).getHeight(), 0);
                    // All three animators share 500 ms and start together, so both bars and the
                    // 0-to-1 fade finish at once.
                    ofInt.setDuration(500L);
                    ofInt.addUpdateListener(new SlideAnimationListener(playerView, 2));
                    ofInt.start();
                    ValueAnimator ofInt2 = ValueAnimator.ofInt(((LinearLayout) binding.i).getHeight(), 0);
                    ofInt2.setDuration(500L);
                    ofInt2.addUpdateListener(new SlideAnimationListener(playerView, 3));
                    ofInt2.start();

                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(500L);
                    ofFloat.addUpdateListener(new FloatAnimationListener(1));
                    ofFloat.start();
                }
                return;
            }

            case 1: {
                int id = CoreSystemPlayerView.playerId;
                ObjectChecks.checkNotNullParameter(playerView, "this$0");
                // finishAnimation runs only after a show has set controlsShown.
                if (playerView.controlsShown) {
                    playerView.finishAnimation();
                    return;
                } else {
                    return;
                }
            }

            case 2: {
                int id = CoreSystemPlayerView.playerId;
                ObjectChecks.checkNotNullParameter(playerView, "this$0");
                // Unlike action 1, there is no controlsShown check here.
                playerView.finishAnimation();
                ((CardView) playerView.binding.j).setVisibility(View.VISIBLE);
                return;
            }

            default: {
                int id = CoreSystemPlayerView.playerId;
                // GONE rather than INVISIBLE, so the CardView also gives up its layout space.
                ObjectChecks.checkNotNullParameter(playerView, "this$0");
                ((CardView) playerView.binding.j).setVisibility(View.GONE);
                return;
            }
        }
    }
}
