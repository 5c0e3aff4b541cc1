package tabhost

import android.os.MessageQueue
import com.drarelor.supdownloader.ui.tab.STabActivity
import com.drarelor.web.SWebView

/** Once the shell is first idle, makes a web view ahead for the next tab (the pool keeps one). */
class TabIdleHandler(private val activity: STabActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (!activity.isFinishing && activity.webViewPool.views.isEmpty()) activity.webViewPool.views.add(SWebView(activity, null))
        return false
    }
}
