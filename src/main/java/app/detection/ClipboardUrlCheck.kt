/*
 * Looks up a url's code in the clipboard table and, when no row matches, shows a dialog offering
 * the url and may fire the detection action. The Room query is a suspend call, so invoke must run
 * inside a coroutine.
 */
package app.detection

import adshow.ClipboardEntity
import android.os.CancellationSignal
import android.text.TextUtils
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.airbnb.lottie.f_2
import com.applovin.impl.privacy.a.k_2
import com.drarelor.supdownloader.R
import com.drarelor.supdownloader.SupRootActivity
import download.DownloadDatabaseHolder
import common.DownloadPaths
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import urldetect.UrlDetectActions

class ClipboardUrlCheck(
    private val url: String,
    private val activity: SupRootActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeSuspend() {
        val database = DownloadDatabaseHolder.getDatabase()
        val clipboardDao = database.clipboardDao()
        // The lookup is keyed on the code derived from the url, not on the raw url, so two urls
        // with the same code count as already stored.
        val code = DownloadPaths.codeOf(url)
        // There is one placeholder, so the argument count is 1; bindString uses 1-based indices.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM clipboard_form WHERE code=?", 1)
        query.bindString(1, code)
        val cancellationSignal = CancellationSignal()
        // Suspends while Room runs the query outside a transaction; the cancellation signal lets
        // the query stop if the coroutine is cancelled, and a null result means no match.
        val databaseWrapper = CoroutinesRoom.execute(clipboardDao.database, false, cancellationSignal, f_2(clipboardDao, 14, query))
        val clipboardEntity = databaseWrapper as ClipboardEntity?
        Logger.log(clipboardEntity, "ST--->查看db里面的值")
        // Only prompt for urls that are not stored in the clipboard table yet
        if (clipboardEntity == null) {
            val builder = MaterialAlertDialogBuilder(activity, R.style.M3UrlDialogTheme)
            builder.setTitle(R.string.detection_title)
            builder.setMessage(url)
            builder.setPositiveButton(R.string.dialogPosClipboard, k_2(url, 4, activity))
            builder.setNegativeButton(R.string.dialogNavBtn, null)
            // show returns at once, so the detection action below runs without waiting for the
            // user's choice.
            builder.show()
            // The detection action also needs a non-empty url that does not contain
            // "twitter.com".
            if (!TextUtils.isEmpty(url) && !url.contains("twitter.com")) {
                UrlDetectActions.onUrlDetected(activity)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
}
