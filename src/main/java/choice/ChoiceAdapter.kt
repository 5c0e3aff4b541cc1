package choice

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.drarelor.supdownloader.R

/** Check-box rows of the JS-block dialog; [itemListener] hears after each row's toggle whether all rows are checked. */
class ChoiceAdapter(
    private val titles: Array<String>,
    private val selected: BooleanArray,
    private val itemListener: (Boolean) -> Unit,
) : RecyclerView.Adapter<ChoiceAdapter.Holder>() {
    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    override fun getItemCount() = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_js_choice, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.box.text = titles[position]
        holder.box.isChecked = selected[position]
        holder.box.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selected[at] = holder.box.isChecked
            itemListener(selected.all { it })
        }
    }

    /** Checks every row; unchecking clears the rows only when all were checked (a row unchecked by hand keeps the rest). */
    fun selectAll(checked: Boolean) {
        if (!checked && !selected.all { it }) return
        selected.fill(checked)
        notifyDataSetChanged()
    }

    fun checkedTitles(): List<String> = titles.filterIndexed { i, _ -> selected[i] }
}
