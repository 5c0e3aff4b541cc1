/*
 * Copies a search-engine list into the settings fragment: the index and title of the first
 * collected engine, plus every title as the choice entries.
 */
package app.jobs

import adshow.SearchEngine
import com.drarelor.browser.ui.SettingsFragment

class UpdateEngineListJob(private val fragment: SettingsFragment) {

    fun run(entities: List<SearchEngine>?) {
        if (!entities.isNullOrEmpty()) {
            // With no collected engine the index becomes -1 and the title is emptied. A null or
            // empty list changes nothing.
            fragment.selectedIndex = entities.indexOfFirst { it.isCollect }
            fragment.binding.tvEngineName.text = entities.firstOrNull { it.isCollect }?.title ?: ""
            val titles = Array<CharSequence>(entities.size) { entities[it].title.toString() }
            fragment.entries = titles
        }
    }
}
