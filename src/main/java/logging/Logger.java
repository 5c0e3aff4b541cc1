package logging;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Debug logging for every Logger/LogUtil name: a value under a tag, through Log.d. */
public final class Logger {
    private Logger() {}

    public static void log(Object value, String tag) { Log.d(tag, String.valueOf(value)); }
    public static void log() { log("", "Logger"); }
    public static void debug(Object value, String tag) { log(value, tag); }
    public static void info(Object value, String tag) { log(value, tag); }
    public static void d(Object value, String tag) { log(value, tag); }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) { return BundleKt.bundleOf(pairs); }

    /** The log tree the tab shell flushes when it saves its state: tree.log() is log(). */
    public static final Tree tree = new Tree();

    public static final class Tree {
        public void log() { Logger.log(); }
    }
}
