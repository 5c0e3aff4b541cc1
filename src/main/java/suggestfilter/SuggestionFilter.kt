package suggestfilter

import adshow.LoadHistoryEntity
import android.widget.Filter
import app.suggest.SuggestionAdapter

/**
 * Filters the history behind the url field: an entry matches when its title or url contains the
 * typed text, ignoring case. No text, no suggestions.
 */
class SuggestionFilter(private val adapter: SuggestionAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString()?.trim().orEmpty()
        val matches = if (text.isEmpty()) emptyList() else adapter.suggestions.filter {
            it.title?.contains(text, ignoreCase = true) == true || it.httpUrl?.contains(text, ignoreCase = true) == true
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.items.clear()
        @Suppress("UNCHECKED_CAST")
        (results?.values as List<LoadHistoryEntity>?)?.let { adapter.items.addAll(it) }
        adapter.onFilterResult?.invoke(adapter.items)
        adapter.notifyDataSetChanged()
    }

    override fun convertResultToString(resultValue: Any?): CharSequence =
        (resultValue as? LoadHistoryEntity)?.httpUrl ?: ""
}
