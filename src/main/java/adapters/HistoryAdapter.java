package adapters;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actions.DialogActionListener;
import adshow.LoadHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The full browsing history (load_history_form): a tap opens the entry in the browser tab; the
 * history drawer (no activity given) opens it in a new tab.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<UrlRowHolder> {
    public final Function1 listener;
    public List items = new ArrayList();

    public HistoryAdapter() {
        this.listener = UrlRowHolder.OPEN_IN_NEW_TAB;
    }

    public HistoryAdapter(Activity activity) {
        this.listener = new DialogActionListener(8, activity);
    }

    public final void submitList(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public UrlRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UrlRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(UrlRowHolder holder, int position) {
        LoadHistoryEntity item = (LoadHistoryEntity) items.get(position);
        holder.bind(item.title, item.httpUrl, item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
