package clicks;

import android.app.Activity;
import android.view.View;

/** Back arrow of a full-screen list: closes the activity. */
public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public BackClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
