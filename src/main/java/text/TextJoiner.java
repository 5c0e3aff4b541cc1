/*
 * Static string helpers. concat and the two-argument join both give first followed by second's
 * string form, so a null second adds "null". The builder forms append onto the caller's builder
 * and return all of its text, including anything it already held.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

/** String-building helpers the compiler outlined. */
public final class TextJoiner {
    private TextJoiner() {}

    public static String concat(String first, Object second) { return first + second; }

    public static String join(String first, Object second) { return first + second; }

    /**
     * Appends the parts in order to the given builder, changing it in place. With no parts it
     * returns the builder's current text.
     */
    public static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }

    public static String build(StringBuilder builder, String value, String suffix) { return builder.append(value).append(suffix).toString(); }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) { return build(builder, value, suffix); }

    /** Throws NullPointerException for null, as the Kotlin null check does. */
    public static void rejectValue(Object value) { Intrinsics.checkNotNull(value); }
}
