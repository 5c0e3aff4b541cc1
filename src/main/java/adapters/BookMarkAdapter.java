package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adshow.BookMark;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The full bookmark list (bookmark_form): a tap hands the BookMark to the listener; the bookmarks
 * drawer (no listener given) opens it in a new tab.
 */
public final class BookMarkAdapter extends RecyclerView.Adapter<UrlRowHolder> {
    public final Function1 listener;
    public List items = new ArrayList();

    public BookMarkAdapter() {
        this(UrlRowHolder.OPEN_IN_NEW_TAB);
    }

    public BookMarkAdapter(Function1 listener) {
        this.listener = listener;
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
        BookMark item = (BookMark) items.get(position);
        holder.bind(item.title, item.httpUrl, item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
