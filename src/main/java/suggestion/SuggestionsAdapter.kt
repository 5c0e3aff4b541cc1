package suggestion

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The url field's suggestions from the load history. */
typealias SuggestionsAdapter = app.suggest.SuggestionAdapter

/** The adapter for a url field shown in an activity (the history query runs in its lifecycle). */
fun SuggestionsAdapter(context: Context): SuggestionsAdapter {
    var c = context
    while (c !is FragmentActivity) c = (c as ContextWrapper).baseContext
    return SuggestionsAdapter(c)
}
