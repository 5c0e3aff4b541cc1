package text;

import android.widget.TextView;

/** Text view helpers. */
public final class TextUtil {
    private TextUtil() {}

    /** Shows text in the given colour. */
    public static void setColoredText(TextView view, CharSequence text, int color) {
        view.setText(text);
        view.setTextColor(color);
    }
}
