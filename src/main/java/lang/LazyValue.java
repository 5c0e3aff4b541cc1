/*
 * Computes the value with double-checked locking. A volatile read returns an already-set value
 * without locking; otherwise the synchronized block runs the initializer at most once, then drops
 * it.
 */
package lang;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made by its initializer on first use, once, under a lock (Kotlin's lazy). */
public final class LazyValue<T> implements Lazy<T>, Serializable {
    /**
     * A private sentinel, so a null result from the initializer still counts as initialized.
     */
    private static final Object UNSET = new Object();
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object v = value;
        if (v != UNSET) return (T) v;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
