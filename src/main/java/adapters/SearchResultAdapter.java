package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adshow.LoadHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Suggestions of the search screen (history entries); a tap hands the address to clickListener. */
public final class SearchResultAdapter extends RecyclerView.Adapter<UrlRowHolder> {
    public Function1 clickListener;
    public List items = new ArrayList();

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
        holder.bind(item.title, item.httpUrl, item.httpUrl, url -> clickListener == null ? null : clickListener.invoke(url));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
