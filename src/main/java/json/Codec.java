package json;

import com.google.gson.Gson;

/** Writes a value as JSON text. */
public final class Codec {
    public final Gson gson = new Gson();

    public final String encode(Object value) {
        return value == null ? null : gson.toJson(value);
    }
}
