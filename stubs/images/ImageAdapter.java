// Stand-in: the image picker's adapter is not in this project; only the list that
// app.media.list.MediaItemMenuClickListener (its last kind) reads. Nothing creates one.
package images;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public AsyncListDiffer differ;
}
