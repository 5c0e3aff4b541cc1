package app.ui.cardview;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CardBinding;

/**
 * One list row. Its root view must be a CardView, or the constructor cast throws
 * ClassCastException before the holder exists.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

/////////////////////////////////////////////////////////////////////////
// Constants / Variables: Constant
/////////////////////////////////////////////////////////////////////////

	public final static int viewType = 0;

/////////////////////////////////////////////////////////////////////////
// Constants / Variables: Views
/////////////////////////////////////////////////////////////////////////

	public final CardBinding binding;
	
/////////////////////////////////////////////////////////////////////////
// Constructor and Layout Initializer
/////////////////////////////////////////////////////////////////////////

	public CardViewHolder (CardBinding card_binding) {
		
		// The root of the binding is the card view
		super((CardView) card_binding.root);
		// Kept so callers reach the row's child views through the binding.
		binding = card_binding;
		
	}

}
