package app.detection

import download.DownloadDatabaseHolder
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun counterResetJob() {
    val adShowForm =
        suspendCoroutineUninterceptedOrReturn<adshow.AdShow?> { DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm(it) }
    val isNotEmpty = adShowForm != null
    // Without a stored row nothing is created. Only the interstitial counter is cleared.
    if (isNotEmpty) {
        var adShowForm = adShowForm
        adShowForm!!.interstitialAdShowCounts = 0
        suspendCoroutineUninterceptedOrReturn<Unit> { DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(adShowForm, it) }
    }
}

/** counterResetJob as a launchable block (the form Java callers construct). */
class CounterResetJob(completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = counterResetJob()
}
