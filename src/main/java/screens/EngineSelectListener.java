package screens;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import adshow.SearchEngine;

import config.RegexHolder;

import searchengines.SearchEngines;

/** The engine picked in the search screen's spinner becomes the one searches use. */
public final class EngineSelectListener implements AdapterView.OnItemSelectedListener {
    public final Activity activity;

    public EngineSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < SearchEngines.engines.size(); i++) {
            SearchEngines.engines.get(i).isCollect = i == position;
        }
        SearchEngine engine = SearchEngines.engines.get(position);
        RegexHolder.url = engine.searchUrl;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
