package tabhost

import android.os.MessageQueue
import com.drarelor.supdownloader.ui.tab.STabActivity
import com.drarelor.web.SWebView

/**
 * While the shell lives, each idle moment makes a web view ahead when the pool is empty, so the next
 * tab takes a ready one whether the tab rows arrive before or after the first idle moment.
 */
class TabIdleHandler(private val activity: STabActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (activity.isDestroyed) return false
        if (!activity.isFinishing && activity.webViewPool.views.isEmpty()) activity.webViewPool.views.add(SWebView(activity, null))
        return true
    }
}
