package app.download2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.s_2

class SourceFetchLambda(private val source: String, private val owner: HlsDownloadTask) {
    suspend fun invokeSuspend(session: CoroutineScope) {
        val httpHandler = NetworkHolder.httpClient;
        val openConnection = OpenConnectionCoroutine(httpHandler, source, owner.downloadTask.webHeaders, true);
        val connectionFlow = flow(openConnection)
        s_2(connectionFlow, SourceFlowAction(source, null, 1))
            .distinctUntilChanged()
            .collect(SegmentDownloader2(owner, source, session));
    }
}
