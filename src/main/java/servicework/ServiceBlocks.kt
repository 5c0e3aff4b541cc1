package servicework

import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.download2.DownloadFileCoroutine
import app.download2.DownloadTask
import app.download2.DownloadTask2
import app.download2.HlsDownloadTask
import com.drarelor.database.file.SuperFile
import com.drarelor.service.DownloadService
import com.drarelor.supdownloader.R
import download.DownloadDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs the engine the file type names: 1 is an HLS playlist, any other type a plain file in ranged parts. */
suspend fun runEngine(file: SuperFile) = coroutineScope {
    if (file.fileType == 1) DownloadTask2(HlsDownloadTask(file))(this)
    else DownloadFileCoroutine(DownloadTask(file)).run()
}

@Suppress("UNCHECKED_CAST")
internal val DownloadService.jobs get() = tasks as MutableMap<String, Job>

/** Starts one download from the "file_data" extra: one job per url key, one download at a time (taskQueue). */
class FileDownloadBlock(private val file: SuperFile, private val service: DownloadService, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (service.jobs[file.urlCode]?.isActive == true) return
        service.taskQueue.acquire()
        if (service.jobs[file.urlCode]?.isActive == true) return service.releaseFile(null)
        service.downloadingFiles.put(file.id, file)
        val job = service.scope.launch(Dispatchers.IO) { runEngine(file) }
        service.jobs[file.urlCode] = job
        service.refreshNotification()
        job.invokeOnCompletion {
            service.releaseFile(file)
            service.refreshNotification()
        }
    }
}

/** With a url key: marks that row paused. Without: cancels every job and marks the unfinished rows paused. */
class ServiceJobBlock(private val code: String?, private val service: DownloadService, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    constructor(service: DownloadService, c: Continuation<*>?) : this(null, service, c)

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = DownloadDatabaseHolder.getDatabase().superFileDao()
        val rows = if (code != null) listOfNotNull(dao.findByUrlCode(code)) else {
            service.jobs.values.forEach { it.cancel() }
            dao.getAll()
        }
        rows.filter { it.status != 2 && it.status != 3 }.forEach {
            it.status = 2
            dao.update(it)
        }
    }
}

/** Lazy values of the service: 0 the notification builder, 1 the notification's content view. */
class ServiceValueProvider(private val service: DownloadService, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) {
        NotificationCompat.Builder(service, "sup_downloader_download_channel")
            .setSmallIcon(R.drawable.ic_tab_donwnload).setOngoing(true)
    } else {
        RemoteViews(service.packageName, R.layout.layout_download_notification)
    }
}
