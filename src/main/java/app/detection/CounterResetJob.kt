/*
 * Resets the stored interstitial show count to zero by reading the ad-show form from the database
 * and writing it back with insertAdShow; when no form is stored, nothing is written.
 * CounterResetJob wraps the function so it can be launched as a coroutine block.
 */
package app.detection

import download.DownloadDatabaseHolder

suspend fun counterResetJob() {
    val adShowForm =
        DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm()
    val isNotEmpty = adShowForm != null
    if (isNotEmpty) {
        var adShowForm = adShowForm
        adShowForm!!.interstitialAdShowCounts = 0
        DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(adShowForm)
    }
}

/** counterResetJob as a launchable block (the form Java callers construct). */
class CounterResetJob(completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = counterResetJob()
}
