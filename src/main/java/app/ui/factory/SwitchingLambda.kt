/*
 * A single function object whose result is chosen by caseIndex, casting value to the type that
 * case expects. Cases inflate views, build navigation and adapter objects, combine numbers, read
 * resources, simulate a tab click or collect certificates.
 */
package app.ui.factory

import android.view.GestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.k1_2
import androidx.lifecycle.p_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drarelor.download.ui.DownloadFragment
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.SplashActivity
import com.drarelor.supdownloader.SupRootFragment
import com.drarelor.widget.CoreSystemPlayerView
import app.browser.BrowserWebViewClient
import app.browser.WebBrowser
import app.download.ui.DownloadBackupAdapter
import app.dynamicnav.FeatureDestination
import app.dynamicnav.FeatureNavigator
import app.http.connection.CertificateHolder
import app.navigation.NavigationController
import app.navigation.NavigationInflater
import app.number.TripleNumber
import app.player.PlayerGestureListener
import app.progress.ProgressFragment
import app.ui.WaitHolder
import java.math.BigInteger
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

/** Zero-argument function whose result is picked by [caseIndex]. */
class SwitchingLambda(
    val value: Any,
    val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * A value of the wrong type for its case throws ClassCastException. Any index other than 0 to
     * 12 falls through to the certificate branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val context = value as SplashHost
            // A null parent means the inflated view is not attached and gets no parent layout
            // params.
            val view = View.inflate(context.context, R.layout.splash_screen_view, null)
            view as ViewGroup
        }
        1 -> p_2.d(value as k1_2)
        2 -> with(value as NavigationController) {
            NavigationInflater(context, provider)
        }
        3 -> FeatureDestination(value as FeatureNavigator).apply {
            fragmentClass = ProgressFragment::class.java.name
            fragmentId = R.id.dfn_progress_fragment
            args = null
        }
        4 -> with(value as TripleNumber) {
            // Packs three parts, each shifted 32 bits past the next. For example, high 1, middle
            // 2, low 3 gives 2^64 + 2·2^32 + 3 = 18446744082299486211.
            BigInteger.valueOf(high).shiftLeft(32)
                .or(BigInteger.valueOf(middle)).shiftLeft(32)
                .or(BigInteger.valueOf(low))
        }
        5 -> DownloadBackupAdapter((value as DownloadFragment).getItems())
        // A null containerView throws IllegalStateException instead of returning null.
        6 -> ((value as WaitHolder).containerView ?: error("are you ok?")).findViewById<TextView>(R.id.tv_wait_message)
        7 -> (value as SplashActivity).resources.getInteger(R.integer.splash_exit_total_duration).toLong()
        // Null binding throws NullPointerException. Clicks the browser item inside the navigation
        // view's first child, and the case yields Unit.
        8 -> with((value as SupRootFragment).binding!!) {
            (navView as BottomNavigationView).getChildAt(0).findViewById<View>(R.id.nav_graph_browser).performClick()
            Unit
        }
        9 -> ViewConfiguration.get((value as WebBrowser).context).scaledMaximumFlingVelocity.toFloat()
        // Throws IllegalArgumentException once the weakly held activity has been cleared.
        10 -> requireNotNull((value as BrowserWebViewClient).activityRef.get())
        11 -> with(value as CoreSystemPlayerView) {
            GestureDetector(context, PlayerGestureListener(this))
        }
        12 -> value
        else -> with(value as CertificateHolder) {
            // Null provider throws NullPointerException. Every issuer is cast, so a non-X509 entry
            // throws ClassCastException.
            provider!!.getAcceptedIssuers().map { it as X509Certificate }
        }
    }
}
