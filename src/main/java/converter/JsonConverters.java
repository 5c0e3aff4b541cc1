package converter;

import json.Codec;

/** The database's type converter: super_file keeps its header map and cache parts as JSON. */
public final class JsonConverters {
    public static final Codec codec = new Codec();
}
