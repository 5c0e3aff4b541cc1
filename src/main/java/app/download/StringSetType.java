/*
 * Captures the generic type CopyOnWriteArraySet<String> so Gson can rebuild it.
 */
package app.download;

import java.util.concurrent.CopyOnWriteArraySet;

public final class StringSetType extends com.google.gson.reflect.TypeToken<CopyOnWriteArraySet<String>> {}
