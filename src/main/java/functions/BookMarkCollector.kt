package functions

import adapters.BookMarkAdapter
import com.drarelor.browser.ui.TabBookMarkActivity
import kotlin.coroutines.Continuation

/** Hands each bookmark list the screen's flow emits to its adapter. */
class BookMarkCollector(private val activity: TabBookMarkActivity, completion: Continuation<*>?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(list: Any?, completion: Any?): Any? {
        (activity.bookMarkAdapter as BookMarkAdapter).submitList(list as List<*>)
        return Unit
    }
}
