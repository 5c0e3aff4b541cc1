/*
 * Turns an EditText's text changes into a flow. The suspend body registers a watcher that pushes
 * each new text into the producer scope, then suspends until the flow is closed.
 */
package screens

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Body of a callbackFlow that sends the input's text after every change, until the flow closes. */
class TextChangeProducer(private val input: EditText, completion: Continuation<*>?, mode: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        val producer = scope as ProducerScope<String>
        // trySend never suspends, so when the channel is full or closed the text is dropped rather
        // than blocking the watcher's thread.
        val watcher = input.doAfterTextChanged { producer.trySend(it.toString()) }
        // awaitClose keeps the producer running. Its block removes the watcher so the input stops
        // feeding a closed flow.
        producer.awaitClose { input.removeTextChangedListener(watcher) }
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
