package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of url rows (title and address, UrlRowHolder); the subclass binds its entry type. */
public abstract class UrlRowAdapter extends RecyclerView.Adapter<UrlRowHolder> {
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
    public int getItemCount() {
        return items.size();
    }
}
