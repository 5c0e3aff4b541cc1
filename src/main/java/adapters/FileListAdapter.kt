/*
 * Shows the page's media files as radio buttons backed by an AsyncListDiffer. Selection lives in
 * each MediaItem's selected flag, and a click rewrites that flag across the whole current list
 * before redrawing every row.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.MediaItem
import com.drarelor.supdownloader.R

/** The files found on the page, one row each; exactly one is selected for download or sharing. */
class FileListAdapter(private val context: Context) : RecyclerView.Adapter<FileListAdapter.Holder>() {

    @JvmField
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<MediaItem>() {
        // Rows match by realUrl, but contents count as equal only for the same object, so a new
        // list of fresh objects rebinds every matching row.
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem.realUrl == newItem.realUrl
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem) = oldItem === newItem
    })

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    /**
     * This returns the first selected item, or else the first item; an empty list makes first()
     * throw.
     */
    fun currentItem(): MediaItem = differ.currentList.firstOrNull { it.selected } ?: differ.currentList.first()

    fun getCurrentItem(): MediaItem = currentItem()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false) as RadioButton)

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = differ.currentList[position]
        // The label joins resolution and url with two spaces and drops whichever of them is null.
        holder.button.text = listOfNotNull(item.resolution, item.realUrl).joinToString("  ")
        holder.button.isChecked = item.selected
        holder.button.setOnClickListener {
            // Exactly the clicked item ends up selected, because the flag is set on the shared
            // items themselves and not on a copy.
            differ.currentList.forEach { it.selected = it === item }
            notifyDataSetChanged()
        }
    }
}
