package adapter

import adshow.LoadHistoryEntity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.fragment.app.FragmentActivity
import app.suggest.SuggestionAdapter

/**
 * The tab shell's search suggestions: the browser's history suggestions ([SuggestionAdapter]) for
 * the text typed; a tapped row hands its url to [onItemClick].
 */
class SearchSuggestionAdapter private constructor(private val suggestions: SuggestionAdapter) :
    ListAdapter by suggestions, Filterable by suggestions {

    constructor(context: Context) : this(SuggestionAdapter(activityOf(context)))

    var onItemClick: (String) -> Unit = {}
        set(value) {
            field = value
            suggestions.onSuggestionClick = { value((it as LoadHistoryEntity).httpUrl ?: "") }
        }

    private companion object {
        fun activityOf(context: Context): FragmentActivity {
            var c = context
            while (c !is FragmentActivity) c = (c as ContextWrapper).baseContext
            return c
        }
    }
}
