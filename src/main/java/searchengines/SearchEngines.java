package searchengines;

import adshow.SearchEngine;

import common.DownloadPaths;

import java.util.ArrayList;

/** The engines the search screen offers (the app's default engines; Google chosen first). */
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
}
