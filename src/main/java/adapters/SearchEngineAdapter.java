/*
 * Shows a list of SearchEngine entries in a spinner and replaces the default row text with each
 * engine's title. The closed spinner and its open drop-down use the same row builder, so both show
 * the same text.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import adshow.SearchEngine;

import java.util.List;

/** The search screen's engine spinner: one row per engine, showing its title. */
public final class SearchEngineAdapter extends ArrayAdapter<SearchEngine> {
    public SearchEngineAdapter(Context context, List<SearchEngine> engines) {
        super(context, android.R.layout.simple_spinner_dropdown_item, engines);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the simple_spinner_dropdown_item row, whose root is a
        // TextView, and this code then overwrites the text it set with the title.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).title);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
