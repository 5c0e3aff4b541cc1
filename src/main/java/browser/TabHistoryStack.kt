package browser

import android.os.Bundle

/** The pages a tab went through: entries in order, the set of them and each one's saved state. */
class TabHistoryStack {
    val elementsView: MutableList<TabItem> = ArrayList()
    val existingTabs: MutableSet<TabItem> = HashSet()
    val savedStates: MutableMap<TabItem, Bundle> = HashMap()
}
