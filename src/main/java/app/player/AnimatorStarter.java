/*
 * Posted Runnable that starts one of SupSecondsView's four fade animators, chosen by action: 0 to
 * 2 map to fadeAnimator1 to fadeAnimator3, and any other value maps to fadeAnimator4.
 */
package app.player;

import com.drarelor.widget.SupSecondsView;

public final class AnimatorStarter implements Runnable {
    public final SupSecondsView view;
    public final int action;

    public AnimatorStarter(SupSecondsView activity, int i) {
        this.action = i;
        this.view = activity;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                SupSecondsView secondsView = this.view;
                // running is read when the runnable executes, not when it was created. A run that
                // arrives after running is cleared starts nothing, and the animation chain stops
                // there.
                if (secondsView.running) {
                    secondsView.fadeAnimator1.start();
                    return;
                }
                return;
            }
            case 1: {
                SupSecondsView secondsView = this.view;
                if (secondsView.running) {
                    secondsView.fadeAnimator2.start();
                    return;
                }
                return;
            }
            case 2: {
                SupSecondsView secondsView = this.view;
                if (secondsView.running) {
                    secondsView.fadeAnimator3.start();
                    return;
                }
                return;
            }
            default: {
                SupSecondsView secondsView = this.view;
                if (secondsView.running) {
                    secondsView.fadeAnimator4.start();
                    return;
                }
                return;
            }
        }
    }
}
