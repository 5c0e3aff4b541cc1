package adapters;

import adshow.LoadHistoryEntity;

import kotlin.jvm.functions.Function1;

/** Suggestions of the search screen (history entries); a tap hands the address to clickListener. */
public final class SearchResultAdapter extends UrlRowAdapter {
    public Function1 clickListener;

    @Override
    public void onBindViewHolder(UrlRowHolder holder, int position) {
        LoadHistoryEntity item = (LoadHistoryEntity) items.get(position);
        holder.bind(item.title, item.httpUrl, item.httpUrl, url -> clickListener == null ? null : clickListener.invoke(url));
    }
}
