/*
 * Collects the flow, wrapped by Failures.readOnly, into a c_2 collector built from the scope, kind
 * 5 and the fragment.
 */
package app.media

import androidx.slidingpanelayout.widget.c_2
import com.drarelor.media.MediaFragment
import app.download2.Failures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CollectMediaFlow(value: CoroutineScope, flow: Flow<Any?>, fragment: MediaFragment) {
    Failures.readOnly(flow).collect(c_2(value, 5, fragment))
}
