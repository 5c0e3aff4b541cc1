/*
 * Shows each SiteItem as a TextView labelled with its title and uses the position as the id. A
 * click passes that cell's item to onItemClickListener. Nothing happens while the listener is
 * null.
 */
package app.suggest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.drarelor.supdownloader.R

/** Cells of the home speed-dial grid; a click hands the site to onItemClickListener. */
class SiteAdapter : BaseAdapter() {
    @JvmField val items = ArrayList<SiteItem>()
    var onItemClickListener: ((Any?) -> Unit)? = null

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when given. The root of item_site must be a TextView, or the cast
        // below throws.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_site, parent, false)
        val item = items[position]
        (view as TextView).text = item.title
        // Set on every bind so a recycled view reports its current item. The listener is read at
        // click time, so later changes apply.
        view.setOnClickListener { onItemClickListener?.invoke(item) }
        return view
    }
}
