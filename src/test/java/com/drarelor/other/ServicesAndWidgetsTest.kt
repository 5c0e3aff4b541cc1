/*
 * Covers two services and two layout widgets outside any screen flow. CommunicationService must
 * return a ServiceBinder that gives back the service itself. Creating WebService must start
 * DownloadService with a DownloadAction of code 10, and its binder must accept a message.
 * MaxHeightLinearLayout must cap its measured height, and MyFrameLayout must lay out a resized
 * child even when its parent swallows layout requests.
 */
package com.drarelor.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.drarelor.bean.DownloadAction
import com.drarelor.service.DownloadService
import com.drarelor.supdownloader.service.WebService
import common.AppContextHolder
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.drarelor.common.service.CommunicationService
import com.drarelor.supdownloader.widget.MaxHeightLinearLayout
import com.drarelor.supdownloader.widget.MyFrameLayout
import nd.ServiceBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesAndWidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun communicationServiceBindsWithItsBinder() {
        val intent = Intent(context, CommunicationService::class.java)
        val service = Robolectric.buildService(CommunicationService::class.java, intent).create().bind().get()
        // getService() on the returned binder must give back the very instance Robolectric
        // created.
        assertSame(service, (service.onBind(intent) as ServiceBinder).getService())
    }

    @Test
    fun webServiceResumesDownloadsAndTakesMessages() {
        if (AppContextHolder.context == null) AppContextHolder.inst = RuntimeEnvironment.getApplication()
        val intent = Intent(context, WebService::class.java)
        val service = Robolectric.buildService(WebService::class.java, intent).create().bind().get()
        // DownloadService is started while WebService is being created, and nextStartedService
        // takes that intent from the shadow application's queue.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        // getParcelableExtra(String) is deprecated from API 33 onward, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(10, started.getParcelableExtra<DownloadAction>("download_action")!!.actionCode)
        // Sends a message whose what is 1 through a Messenger wrapping the bound binder. Idling
        // delivers it, and the test passes as long as handling it throws nothing.
        Messenger(service.onBind(intent)).send(Message.obtain(null, 1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun maxHeightLayoutCapsAndFrameRelaysOut() {
        val capped = MaxHeightLinearLayout(context)
        capped.addView(View(context), FrameLayout.LayoutParams(10, 5000))
        // With an unspecified height the 5000 px child would set the height, so the measured
        // height equals maxHeight only if the cap applies.
        capped.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(capped.maxHeight, capped.measuredHeight)
        // The smaller 40 px cap must take effect on the next measure.
        capped.setMaxHeightPx(40)
        capped.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(40, capped.measuredHeight)

        // under a parent that ignores layout requests, MyFrameLayout still lays out its changed child
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // requestLayout does nothing in this parent, so a layout request from below goes no
        // further.
        val deaf = object : FrameLayout(activity) { override fun requestLayout() {} }
        val frame = MyFrameLayout(activity)
        val child = View(activity)
        frame.addView(child, FrameLayout.LayoutParams(30, 20))
        deaf.addView(frame, FrameLayout.LayoutParams(80, 60))
        activity.setContentView(deaf)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, child.width)
        // Setting new params calls requestLayout, which stops at the parent above. A width of 50
        // after idling shows that MyFrameLayout laid out the child itself.
        child.layoutParams = FrameLayout.LayoutParams(50, 40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, child.width)
    }
}
