package adapters;

import android.app.Activity;
import actions.DialogActionListener;
import adshow.LoadHistoryEntity;

import kotlin.jvm.functions.Function1;

/**
 * The full browsing history (load_history_form): a tap opens the entry in the browser tab; the
 * history drawer (no activity given) opens it in a new tab.
 */
public final class HistoryAdapter extends UrlRowAdapter {
    public final Function1 listener;

    public HistoryAdapter() {
        this.listener = UrlRowHolder.OPEN_IN_NEW_TAB;
    }

    public HistoryAdapter(Activity activity) {
        this.listener = new DialogActionListener(8, activity);
    }

    @Override
    public void onBindViewHolder(UrlRowHolder holder, int position) {
        LoadHistoryEntity item = (LoadHistoryEntity) items.get(position);
        holder.bind(item.title, item.httpUrl, item, listener);
    }
}
