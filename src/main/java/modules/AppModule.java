package modules;

import java.util.LinkedHashMap;
import java.util.Map;

/** The app's module: the entries start-up copies into registry.Registry. */
public final class AppModule {
    public static final AppModule instance = new AppModule();

    public final Map<String, Object> items = new LinkedHashMap<>();

    private AppModule() {}
}
