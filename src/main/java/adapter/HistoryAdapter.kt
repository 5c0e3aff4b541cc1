package adapter

import adshow.LoadHistoryEntity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.DispatchClickListener
import com.drarelor.supdownloader.R

/** Rows of the history drawer; a click opens the entry in a new tab. */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {
    val items = ArrayList<Any?>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val url: TextView = view.findViewById(R.id.tvUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_entry, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position] as LoadHistoryEntity
        holder.title.text = entry.title
        holder.url.text = entry.httpUrl
        holder.itemView.setOnClickListener(DispatchClickListener(entry, 8))
    }
}
