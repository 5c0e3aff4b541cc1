/*
 * Supplies a Random taken from a ThreadLocalStorage; the cast throws ClassCastException if the
 * stored object is not a Random.
 */
package random;

import checks.ObjectChecks;

import java.util.Random;

import threads.ThreadLocalStorage;

public final class PerThreadRandom extends RandomBase {
    public final ThreadLocalStorage storage = new ThreadLocalStorage(12);

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        ObjectChecks.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
