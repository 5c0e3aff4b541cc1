package choice

import android.widget.CompoundButton

/** The JS-block dialog's "select all" box: checks or unchecks every row. */
class SelectAllListener(private val mode: Int, private val adapter: ChoiceAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = adapter.selectAll(isChecked)
}
