package app.text;

import java.util.Locale;

public final class TextUtil {
    private TextUtil() {
    }

    /** A url in the form it is compared in: never null, trimmed, lower case. */
    public static String normalize(String url) {
        return url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
    }

    public static String normalizeUrl(String url) {
        return normalize(url);
    }
}
