/*
 * Captures the generic type Map<String, ? extends String> so Gson can rebuild it.
 */
package app.download;

import java.util.Map;

public final class StringMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends String>> {}
