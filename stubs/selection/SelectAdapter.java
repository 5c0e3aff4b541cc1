// Stand-in: the resolution picker's adapter is not in this project; only the list that
// app.media.list.MediaItemMenuClickListener (kind 1) reads. Nothing creates one.
package selection;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectAdapter extends RecyclerView.Adapter<SelectViewHolder> {
    public AsyncListDiffer differ;
}
