package app.detection

import download.DownloadDatabaseHolder

suspend fun counterResetJob() {
    val adShowForm =
        DownloadDatabaseHolder.getDatabase().adShowDao().getAdShowForm()
    val isNotEmpty = adShowForm != null
    // Without a stored row nothing is created. Only the interstitial counter is cleared.
    if (isNotEmpty) {
        var adShowForm = adShowForm
        adShowForm!!.interstitialAdShowCounts = 0
        DownloadDatabaseHolder.getDatabase().adShowDao().insertAdShow(adShowForm)
    }
}
