package download2

import android.content.Intent
import app.localvideo.LocalVideo
import com.drarelor.database.file.SuperFile
import com.drarelor.service.DownloadService
import common.AppContextHolder
import common.DownloadPaths
import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import servicework.runEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

private val dao get() = DownloadDatabaseHolder.getDatabase().superFileDao()

// The DAO writes in a transaction, one at a time in the order they were launched, binding the file as it is then.
private suspend fun update(file: SuperFile) = dao.update(file)

/** Queues a sniffed file: stores its super_file row and hands the stored row to DownloadService ("file_data"). */
class QueueDownloadChunk(private val file: SuperFile, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { dao.insert(file) }
        val stored = dao.findByUrlCode(file.urlCode) ?: file
        val context = AppContextHolder.inst
        context.startService(Intent(context, DownloadService::class.java).putExtra("file_data", stored))
    }
}

/** Runs the download of the row with this url key in FileTaskLauncher's scope, so cancelTask(name) stops it. */
class LaunchTaskChunk(private val name: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = dao.findByUrlCode(name) ?: return
        withContext(Dispatchers.IO) { runEngine(file) }
    }
}

/** Persists the file's progress and state; the download list observes the table. */
class ProcessFileChunk(private val file: SuperFile, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        update(file)
    }
}

/** An HLS download stopped before all its segments: the row is marked paused (status 2) to be resumed. */
class PausedFileChunk(private val file: SuperFile, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        file.status = 2
        update(file)
    }
}

/** A finished download: the row is marked done (status 3, 100%). */
class FinishedFileChunk(private val file: SuperFile, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        file.status = 3
        file.percent = 100f
        update(file)
    }
}

/** A finished file joins the media library (local_video_form) with the page it came from. */
class SaveHtmlFileChunk(private val path: String, private val htmlUrl: String, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(path)
        if (!file.exists()) return
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified()))
        val size = String.format(Locale.US, "%.2fMB", file.length() / 1048576.0)
        val video = LocalVideo(0, file.name, DownloadPaths.hash(path), size, "", path, time, htmlUrl, true, false, file.extension)
        runCatching { DownloadDatabaseHolder.getDatabase().componentContainer().insert(arrayOf(video)) }
    }
}
