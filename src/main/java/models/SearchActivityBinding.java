/*
 * There is no constructor and the fields are not final, so each stays null until code assigns it.
 */
package models;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SearchBarBinding;

/** View binding of activity_search. */
public final class SearchActivityBinding {
    public ConstraintLayout root;
    public RecyclerView resultList;
    public SearchBarBinding searchBar;
}
