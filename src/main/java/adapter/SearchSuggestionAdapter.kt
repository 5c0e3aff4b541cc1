package adapter

import adshow.LoadHistoryEntity
import android.content.Context
import android.widget.Filterable
import android.widget.ListAdapter
import app.suggest.SuggestionAdapter
import suggestion.SuggestionsAdapter

/**
 * The tab shell's search suggestions: the browser's history suggestions ([SuggestionAdapter]) for
 * the text typed; a tapped row hands its url to [onItemClick].
 */
class SearchSuggestionAdapter private constructor(private val suggestions: SuggestionAdapter) :
    ListAdapter by suggestions, Filterable by suggestions {

    constructor(context: Context) : this(SuggestionsAdapter(context))

    var onItemClick: (String) -> Unit = {}
        set(value) {
            field = value
            suggestions.onSuggestionClick = { value((it as LoadHistoryEntity).httpUrl ?: "") }
        }
}
