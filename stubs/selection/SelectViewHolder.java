// Stand-in: the resolution picker's row holder (see SelectAdapter).
package selection;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SelectViewHolder extends RecyclerView.ViewHolder {
    public SelectViewHolder(View itemView) { super(itemView); }
}
