package suggestion

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The url field's suggestions from the load history. */
typealias SuggestionsAdapter = app.suggest.SuggestionAdapter

/** The adapter for a url field shown in an activity (the history query runs in its lifecycle). */
fun SuggestionsAdapter(context: Context) = SuggestionsAdapter(context as FragmentActivity)
