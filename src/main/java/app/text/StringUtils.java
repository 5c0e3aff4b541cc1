package app.text;

import kotlin.text.StringsKt;

/** Kotlin text checks called from Java, each a delegate. */
public final class StringUtils {
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
