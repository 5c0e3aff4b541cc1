/*
 * An abstract integer source with one shared instance, taken from the platform's default when the
 * class loads.
 */
package random;

import app.suppress.Platform;

public abstract class RandomSource {
    public static final Companion companion = new Companion(0);
    public static final RandomSource instance;

    static {
        Platform platform = Platform.INSTANCE;
        // Assigned once in the static initializer, so it is set before any caller can read it.
        instance = platform.defaultRandom();
    }

    public abstract int nextInt();
}
