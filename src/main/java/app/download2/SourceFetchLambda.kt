/*
 * Downloads one segment URL as a suspend function over a coroutine scope. A flow emits connections
 * from OpenConnectionCoroutine, errors go to ErrorLogLambda instead of propagating, repeated equal
 * connections are dropped, and SegmentDownloader2 writes what remains.
 */
package app.download2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation

class SourceFetchLambda(private val source: String, private val owner: HlsDownloadTask) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(source: String, owner: HlsDownloadTask, c: Continuation<*>?) : this(source, owner)

    override suspend fun invoke(session: CoroutineScope) = invokeSuspend(session)

    suspend fun invokeSuspend(session: CoroutineScope) {
        val httpHandler = NetworkHolder.httpClient;
        val openConnection = OpenConnectionCoroutine(httpHandler, source, owner.downloadTask.webHeaders as Map<String, String>, true);
        val connectionFlow = flow { openConnection.run(this) }
        connectionFlow.catch { ErrorLogLambda(null).invoke(this, it, null) }
            .distinctUntilChanged()
            .collect(SegmentDownloader2(owner, source, session));
    }
}
