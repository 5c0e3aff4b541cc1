package choice

import android.app.Dialog
import android.view.View

/** The JS-block dialog's Preview: the checked scripts go to [preview], and the dialog closes. */
class ConfirmClickListener(
    private val preview: (Any?) -> Any?,
    private val adapter: ChoiceAdapter,
    private val dialog: Dialog,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        preview(adapter.checkedTitles())
        dialog.dismiss()
    }
}
