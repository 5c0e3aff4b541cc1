/*
 * Decodes JSON column text into concurrent collections with the shared Gson instance, each read
 * typed by its own type token.
 */
package cache;

import android.text.TextUtils;

import app.download.LongMapType;
import app.download.StringSetType;

import converter.JsonConverters;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** Reads super_file's JSON cache-part columns back; NULL or empty text gives null. */
public final class CachePartParser {
    public static ConcurrentHashMap parseFileCachePart(String json) {
        // Gson builds the value from the LongMapType token's type; text that is not valid JSON
        // makes Gson throw rather than return null.
        return TextUtils.isEmpty(json) ? null : JsonConverters.codec.gson.fromJson(json, new LongMapType().getType());
    }

    public static CopyOnWriteArraySet parseHlsFileCachePart(String json) {
        return TextUtils.isEmpty(json) ? null : JsonConverters.codec.gson.fromJson(json, new StringSetType().getType());
    }
}
