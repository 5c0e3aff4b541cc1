/*
 * Converts dp to whole pixels by system density: 8 dp at 2.75 gives 22.
 */
package d9;

import android.content.res.Resources;

public final class ViewUtils {
    private ViewUtils() {}

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
