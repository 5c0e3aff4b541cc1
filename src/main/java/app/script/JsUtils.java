package app.script;

public final class JsUtils {
    private JsUtils() {
    }

    /** The script with the prefix in front, unless it already starts with it. */
    public static String withPrefix(String prefix, String js) {
        return js.startsWith(prefix) ? js : prefix + js;
    }
}
