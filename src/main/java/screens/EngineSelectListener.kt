package screens

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.jobs.MarkSelectedJob
import config.RegexHolder
import kotlinx.coroutines.launch
import searchengines.SearchEngines

/**
 * The engine picked in the search screen's spinner becomes the one searches use, and is stored as the
 * selected search_engine row, as the settings screen stores its choice.
 */
class EngineSelectListener(@JvmField val activity: Activity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        SearchEngines.engines.forEachIndexed { i, engine -> engine.isCollect = i == position }
        RegexHolder.url = SearchEngines.engines[position].searchUrl
        (activity as LifecycleOwner).lifecycleScope.launch { MarkSelectedJob(position).run() }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
