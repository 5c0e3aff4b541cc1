/*
 * Shows the tab switcher's cards from a plain items list and forwards taps to a TabListener. The
 * adapter does not observe items, so changes appear only after a notify call.
 */
package tablist

import adshow.TabBrowserItem
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarelor.supdownloader.R
import common.codeOf
import config.RegexHolder
import java.io.File

/** Cards of the tab switcher: title and page screenshot; a tap selects the tab, the cross closes it. */
class TabAdapter : RecyclerView.Adapter<TabAdapter.Holder>() {
    @JvmField val items = ArrayList<TabBrowserItem>()
    /**
     * listener is read at tap time, so setting it after binding still works. While it is null,
     * taps do nothing.
     */
    @JvmField var listener: TabListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTabTitle)
        val thumbnail: ImageView = view.findViewById(R.id.ivTabThumbnail)
        val close: View = view.findViewById(R.id.ivTabClose)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab_card, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // The selected state is set on every bind, so a recycled card never keeps another tab's
        // state. When no screenshot file exists, decodeFile gives null and the thumbnail is
        // cleared.
        holder.itemView.isSelected = item.isFocus
        // The screenshot PageScreenshotJob saved under the page url's code.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(File(RegexHolder.screenshotDir, "${item.url.codeOf()}.png").path))
        // Both click handlers capture this item rather than the position, so a card acts on the
        // tab it was bound to until it is rebound.
        holder.itemView.setOnClickListener { listener?.onTabSelect(item) }
        holder.close.setOnClickListener { listener?.onTabClose(item) }
    }
}
