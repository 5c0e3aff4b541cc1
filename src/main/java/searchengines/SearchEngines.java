package searchengines;

import adshow.SearchEngine;

import android.os.Handler;
import android.os.Looper;

import common.DownloadPaths;

import java.util.ArrayList;
import java.util.List;

/**
 * The engines the search screen offers: the search_engine rows in table order (the settings screen
 * marks an engine by that order), as the table's observer last saw them; until then the defaults the
 * start-up seeds.
 */
public final class SearchEngines {
    public static final ArrayList<SearchEngine> engines = new ArrayList<>();

    static {
        add("Google", "https://www.google.com/", "https://www.google.com/search?client=lightning&ie=UTF-8&oe=UTF-8&q=", true);
        add("Bing", "https://www.bing.com/", "https://www.bing.com/search?q=", false);
        add("Duck", "https://duckduckgo.com/", "https://duckduckgo.com/?t=lightning&q=", false);
        add("Baidu", "https://www.baidu.com/", "https://www.baidu.com/s?wd=", false);
    }

    private static void add(String title, String url, String searchUrl, boolean selected) {
        engines.add(new SearchEngine(title, url, searchUrl, DownloadPaths.toCode(url), selected));
    }

    /** Takes the table's rows; the list is changed on the main thread, where the screen reads it. */
    public static void update(List<SearchEngine> rows) {
        final ArrayList<SearchEngine> copy = new ArrayList<>(rows);
        new Handler(Looper.getMainLooper()).post(() -> {
            engines.clear();
            engines.addAll(copy);
        });
    }
}
