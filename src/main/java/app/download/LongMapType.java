/*
 * Captures the generic type ConcurrentHashMap<String, Long> so Gson can rebuild it.
 */
package app.download;

import java.util.concurrent.ConcurrentHashMap;

public final class LongMapType extends com.google.gson.reflect.TypeToken<ConcurrentHashMap<String, Long>> {}
