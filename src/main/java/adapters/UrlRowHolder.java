package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adshow.BookMark;
import adshow.LoadHistoryEntity;

import app.lifecycle.LifecycleCallbacks;

import com.drarelor.supdownloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One row of the bookmark and history lists: title and address; a tap hands the entry to onClick. */
public final class UrlRowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView url;
    /** The drawers' tap: open the bookmark or history entry in a new tab. */
    public static final Function1 OPEN_IN_NEW_TAB = entry -> {
        LifecycleCallbacks.launchPending(entry instanceof BookMark ? ((BookMark) entry).httpUrl : ((LoadHistoryEntity) entry).httpUrl, "url from other app");
        return Unit.INSTANCE;
    };

    public UrlRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_url_row, parent, false));
        this.title = itemView.findViewById(R.id.tvTitle);
        this.url = itemView.findViewById(R.id.tvUrl);
    }

    public final void bind(String title, String url, Object entry, Function1 onClick) {
        this.title.setText(title);
        this.url.setText(url);
        itemView.setOnClickListener((View v) -> onClick.invoke(entry));
    }
}
