package app.util;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** A media url as found in a page, made fetchable: trimmed, JSON-escaped slashes undone, "//host" given https. */
    public static String fixUrl(String url) {
        String fixed = url.trim().replace("\\/", "/").replace("&amp;", "&");
        return fixed.startsWith("//") ? "https:" + fixed : fixed;
    }
}
