/*
 * Writes animated Float values into the alpha of the three icons in SupSecondsView. action chooses
 * which icons change and whether they take the value or its complement 1 - value. With
 * IconPulseAnimator's values running 0.3 to 1.0, a complement runs 0.7 down to 0.0, so one icon
 * fades out as another fades in.
 */
package app.player;

import com.drarelor.supdownloader.R;
import com.drarelor.widget.SupSecondsView;

public final class IconAlphaConsumer implements androidx.core.util.Consumer<Object> {
    public final SupSecondsView view;
    public final int action;

    public IconAlphaConsumer(SupSecondsView activity, int i) {
        this.action = i;
        this.view = activity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        SupSecondsView ctx = this.view;
        switch(i) {
            case 0: {
                // The cast needs a Float; any other object throws ClassCastException.
                Float value1 = (Float) obj;
                int id = SupSecondsView.animationId;
                ctx.findViewById(R.id.icon_1).setAlpha(value1.floatValue());
                return;
            }
            case 1: {
                Float value2 = (Float) obj;
                int id = SupSecondsView.animationId;
                ctx.findViewById(R.id.icon_2).setAlpha(value2.floatValue());
                return;
            }
            case 2: {
                Float value3 = (Float) obj;
                int id = SupSecondsView.animationId;
                // Order matters: icon_1 reads icon_3's alpha before icon_3 takes the new value, so
                // icon_1 trails by one frame. Example: icon_3 at 0.3 and value 0.5 give icon_1
                // 0.7, then icon_3 0.5.
                ctx.findViewById(R.id.icon_1).setAlpha(1.0f - ctx.findViewById(R.id.icon_3).getAlpha());
                ctx.findViewById(R.id.icon_3).setAlpha(value3.floatValue());
                return;
            }
            case 3: {
                Float value4 = (Float) obj;
                int id = SupSecondsView.animationId;
                ctx.findViewById(R.id.icon_2).setAlpha(1.0f - value4.floatValue());
                return;
            }
            default: {
                Float value5 = (Float) obj;
                int id = SupSecondsView.animationId;
                ctx.findViewById(R.id.icon_3).setAlpha(1.0f - value5.floatValue());
                return;
            }
        }
    }
}
