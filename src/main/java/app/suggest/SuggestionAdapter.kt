/*
 * Backs an autocomplete list with load history entries. A coroutine tied to the activity lifecycle
 * observes the load_history_form table and replaces suggestions with each new distinct result. The
 * rows that are counted and shown come from items, not from suggestions. getView binds each item's
 * title, URL and cached icon file into a recycled two-line row and attaches one shared click
 * listener.
 */
package app.suggest

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import adshow.LoadHistoryEntity
import adshow.LoadHistoryQuery
import androidx.fragment.app.FragmentActivity
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.measurement.m3_2
import com.drarelor.supdownloader.R
import config.RegexHolder
import download.DownloadDatabaseHolder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.DispatchClickListener
import suggestfilter.SuggestionFilter
import viewholder.SuggestionViewHolder
import java.io.File
import androidx.lifecycle.lifecycleScope

/**
 * The adapter that displays the auto completes from the load history.
 */
class SuggestionAdapter(
    val activity: FragmentActivity
) : BaseAdapter(), Filterable {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    var onFilterResult: ((Any?) -> Unit)? = null
    var onSuggestionClick: ((Any?) -> Unit)? = null
    /**
     * A getter over onSuggestionClick, so setting that callback changes this one too. A function
     * taking Any? fits where one taking LoadHistoryEntity is expected, so no cast is needed.
     */
    val onItemClick: ((LoadHistoryEntity) -> Unit)? get() = onSuggestionClick

    /**
     * Starts empty and is replaced as a whole on every collected emission, never changed in place.
     */
    var suggestions: List<LoadHistoryEntity> = ArrayList()

    private val filter: Filter = SuggestionFilter(this)
    /**
     * This single instance is attached to every row. getView stores the row's entity in the
     * content view's tag just before attaching it.
     */
    private val onClickListener = DispatchClickListener(this, 9)
    val items = ArrayList<LoadHistoryEntity>()

    init {
        // lifecycleScope cancels this collection when the activity is destroyed.
        // HistoryEntryAction runs on every emission because onEach comes before
        // distinctUntilChanged, which only drops lists equal to the previous one.
        activity.lifecycleScope.launch {
            val historyDao = DownloadDatabaseHolder.getDatabase().loadHistoryDao()
            val historyQuery = RoomSQLiteQuery.acquire("SELECT * FROM load_history_form", 0)
            CoroutinesRoom.createFlow(historyDao.database as RoomDatabase, false, arrayOf("load_history_form"), LoadHistoryQuery(historyDao, historyQuery, 1))
                .onEach(HistoryEntryAction(null))
                .distinctUntilChanged()
                .collect {
                    suggestions = it as List<LoadHistoryEntity>
                }
        }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? {
        // Out-of-range positions, including negative ones, return null instead of throwing.
        return if (position < items.size && position >= 0) {
            items[position]
        } else {
            null
        }
    }

    override fun getItemId(position: Int) = 0L

    override fun getFilter(): Filter = filter

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder: SuggestionViewHolder
        val view: View
        // A fresh row keeps its holder in the view tag, so a recycled convertView can skip both
        // inflation and the view lookups.
        if (convertView == null) {
            view = inflater.inflate(R.layout.two_line_autocomplete, parent, false)
            holder = SuggestionViewHolder(view)
            view.setTag(holder)
        } else {
            view = convertView
            holder = view.tag as SuggestionViewHolder
        }

        // Unlike getItem, this indexes items directly, so the position must be within items.
        val webpage = items[position]

        holder.contentView.tag = webpage
        holder.contentView.setOnClickListener(onClickListener)

        holder.titleView.text = webpage.title
        holder.urlView.text = webpage.httpUrl
        // The icon file name is the decimal hashCode of the transformed URL plus ".png". A null
        // URL becomes "", and a negative hash gives a name such as "-42.png".
        val hex = com.bumptech.glide.d_2
            .r(webpage.httpUrl ?: "")
            .hashCode().toString()
        val dicon = RegexHolder.iconDir
        val imfile = File(dicon, hex + ".png")
        // When no icon file exists, the image view is cleared.
        if (imfile.exists()) {
            // Decodes the bitmap from the same path that imfile points to.
            val bitmapDrawable = BitmapDrawable(activity.resources, dicon + "/" + hex + ".png")
            holder.iconView.setImageDrawable(bitmapDrawable)
        } else {
            holder.iconView.setImageDrawable(null)
        }
        m3_2.s(holder.rootView)
        return view
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
