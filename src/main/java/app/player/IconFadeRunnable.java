/*
 * Snaps the three icons of SupSecondsView to fixed highlight patterns, with 1.0 for lit and 0.3
 * for dim (the pulse animator's low end), or starts the first fade. Action 0 dims all three, 2
 * lights icon_1, 3 lights icons 1 and 2, and 4 lights icons 2 and 3. Any other value except 1,
 * negatives included, lights only icon_3.
 */
package app.player;

import com.drarelor.supdownloader.R;
import com.drarelor.widget.SupSecondsView;

public final class IconFadeRunnable implements Runnable {
    public final SupSecondsView view;
    public final int action;

    public IconFadeRunnable(SupSecondsView activity, int i) {
        this.action = i;
        this.view = activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        SupSecondsView secondsView = this.view;
        switch(i) {
            case 0: {
                int id = SupSecondsView.animationId;
                secondsView.findViewById(R.id.icon_1).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_2).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_3).setAlpha(0.3f);
                return;
            }
            case 1:
                // Action 1 starts fadeStartAnimator only while the view is running. A late run
                // after stopping leaves the icons untouched.
                if (secondsView.running) {
                    secondsView.fadeStartAnimator.start();
                    return;
                }
                return;
            case 2: {
                int id = SupSecondsView.animationId;
                secondsView.findViewById(R.id.icon_1).setAlpha(1.0f);
                secondsView.findViewById(R.id.icon_2).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_3).setAlpha(0.3f);
                return;
            }
            case 3: {
                int id = SupSecondsView.animationId;
                secondsView.findViewById(R.id.icon_1).setAlpha(1.0f);
                secondsView.findViewById(R.id.icon_2).setAlpha(1.0f);
                secondsView.findViewById(R.id.icon_3).setAlpha(0.3f);
                return;
            }
            case 4: {
                int id = SupSecondsView.animationId;
                secondsView.findViewById(R.id.icon_1).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_2).setAlpha(1.0f);
                secondsView.findViewById(R.id.icon_3).setAlpha(1.0f);
                return;
            }
            default: {
                int id = SupSecondsView.animationId;
                secondsView.findViewById(R.id.icon_1).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_2).setAlpha(0.3f);
                secondsView.findViewById(R.id.icon_3).setAlpha(1.0f);
                return;
            }
        }
    }
}
