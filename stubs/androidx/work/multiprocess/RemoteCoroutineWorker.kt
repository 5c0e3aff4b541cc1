// Stand-in for androidx.work.multiprocess.RemoteCoroutineWorker (work-multiprocess is not served): runs
// doRemoteWork in this process, as a CoroutineWorker.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class RemoteCoroutineWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    abstract suspend fun doRemoteWork(): Result

    override suspend fun doWork(): Result = doRemoteWork()
}
