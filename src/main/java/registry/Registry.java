package registry;

import java.util.LinkedHashMap;
import java.util.Map;

/** The entries the app's modules provide, filled at start-up. */
public final class Registry {
    public static final Map<String, Object> entries = new LinkedHashMap<>();

    private Registry() {}
}
