/*
 * Makes sure an ad-show record exists and keeps its counters bounded. When no form is stored, it
 * inserts AdShow(0, 0, 0) through CoroutinesRoom.execute inside a transaction and stops there.
 * Otherwise it zeroes the counters past their limit and writes the form back with insertAdShow.
 * CounterUpdateJob wraps the function as a launchable coroutine block.
 */
package app.detection

import adshow.AdShow
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import download.DownloadDatabaseHolder

suspend fun counterUpdateJob() {
    val adShowForm =
        DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm()
    val isEmpty = adShowForm == null
    if (isEmpty) {
        val adShow = AdShow(0, 0, 0)
        val adShowDao = DownloadDatabaseHolder.getDatabase().adShowDao()
        CoroutinesRoom.execute(
            adShowDao.database as RoomDatabase, true,
            com.airbnb.lottie.f_2(
                adShowDao,
                11,
                arrayOf(adShow)
            )
        )
        return
    } else {
        // Counters start over once they pass 10000.
        val error = adShowForm!!.rewardedAdCounts >= 10000
        // The two checks differ at the boundary: rewardedAdCounts resets at exactly 10000, while
        // an interstitialAdShowCounts of 10000 is kept and only 10001 or more resets.
        if (error) {
            adShowForm.rewardedAdCounts = 0
        }
        val check = adShowForm.interstitialAdShowCounts > 10000
        if (check) {
            adShowForm.interstitialAdShowCounts = 0
        }
        DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(adShowForm)
        return
    }
}

/** counterUpdateJob as a launchable block (the form Java callers construct). */
class CounterUpdateJob(completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = counterUpdateJob()
}
