package app.detection

import adshow.ClipboardEntity
import android.os.CancellationSignal
import android.text.TextUtils
import com.airbnb.lottie.f_2
import com.applovin.impl.privacy.a.k_2
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.SupRootActivity
import download.DownloadDatabaseHolder
import downloadpath.DownloadPaths
import ec.m_2
import logging.Logger
import m6.b_2
import app.room.coroutines.m0_2
import urldetect.UrlDetectActions

class ClipboardUrlCheck(
    private val url: String,
    private val activity: SupRootActivity
) {
    /**
     * Builds the detection prompt only when no clipboard_form row exists for this url's code.
     */
    suspend fun invokeSuspend() {
        val database = DownloadDatabaseHolder.getDatabase()
        val clipboardDao = database.clipboardDao()
        // The table is matched on the code derived from the url, not on the raw url text.
        val code = DownloadPaths.codeOf(url)
        val query = m0_2.b(1, "SELECT * FROM clipboard_form WHERE code=?")
        // Index 1 fills the single placeholder declared in the query above.
        query.p(1, code)
        val cancellationSignal = CancellationSignal()
        val databaseWrapper = q5.f_2.b(clipboardDao.database, cancellationSignal, f_2(clipboardDao, 14, query))
        // A null result means no stored row for this code.
        val clipboardEntity = databaseWrapper as ClipboardEntity?
        Logger.log(clipboardEntity, "ST--->查看db里面的值")
        // Only prompt for urls that are not stored in the clipboard table yet
        if (clipboardEntity == null) {
            val builder = b_2(activity, R.style.M3UrlDialogTheme)
            builder.K(R.string.detection_title)
            builder.H(url)
            builder.J(R.string.dialogPosClipboard, k_2(url, 4, activity))
            builder.I(R.string.dialogNavBtn, null)
            builder.u()
            // The detection action also needs a non-empty url that fails the m_2.z check against
            // "twitter.com".
            if (!TextUtils.isEmpty(url) && !m_2.z(url, "twitter.com")) {
                UrlDetectActions.onUrlDetected(activity)
            }
        }
    }
}
