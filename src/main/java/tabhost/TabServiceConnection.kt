package tabhost

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The tab shell's service connection; the shell unbinds it when it is destroyed and needs nothing from the service. */
class TabServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
    override fun onServiceDisconnected(name: ComponentName?) {}
}
