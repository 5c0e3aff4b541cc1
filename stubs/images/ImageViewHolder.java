// Stand-in: the image picker's row holder (see ImageAdapter).
package images;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageViewHolder(View itemView) { super(itemView); }
}
