package choice

import android.app.Dialog
import android.widget.CheckBox
import databinding.ChoiceDialogBinding

/**
 * The JS-block dialog's listeners, by mode: 0 (binding) keeps "select all" checked exactly when every row
 * is; 1 (dialog) dismisses the dialog (Cancel).
 */
class DialogActionListener(private val mode: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (target as ChoiceDialogBinding).cbAllSelect.let { box: CheckBox -> if (box.isChecked != value) box.isChecked = value == true }
            else -> (target as Dialog).dismiss()
        }
    }
}
