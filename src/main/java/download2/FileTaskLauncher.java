/*
 * Static entry points that start coroutines for download file work; each wraps its arguments in a
 * task object and launches it. All of them except queueDownload run on a shared scope built from a
 * plain parent Job and the main dispatcher's immediate variant. queueDownload uses the process
 * lifecycle scope with the IO dispatcher. Only launchTask records its job, keyed by name in tasks,
 * and cancelTask looks jobs up there.
 */
package download2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarelor.database.file.SuperFile;

import checks.ObjectChecks;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwnerKt;


public final class FileTaskLauncher {
    /**
     * The parent is a plain Job, not a supervisor. A task that fails with an uncaught exception
     * therefore cancels the whole scope, and tasks launched on it afterwards do not run.
     */
    public static final CoroutineScope scope;

    public static final LinkedHashMap tasks = new LinkedHashMap<>();

    static {
        Job parentJob = JobKt.Job(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getMain().getImmediate()));
    }

    public static final void launchTask(String chunkName) {
        Job job = ObjectChecks.launch(
                scope,
                null,
                0,
                new LaunchTaskChunk(chunkName, null),
                3
        );

        // A second launch under the same name replaces the stored job, so cancelTask then reaches
        // only the newest one.
        tasks.put(chunkName, job);
    }

    public static void markFinished(SuperFile chunk) {
        ObjectChecks.checkParameter(chunk, "superFile");

        ObjectChecks.launch(
                scope,
                null,
                0,
                new FinishedFileChunk(chunk, null),
                3
        );
    }

    /**
     * The process owner's lifecycle scope lasts as long as the process, so this task does not
     * depend on the shared scope's job.
     */
    public static void queueDownload(SuperFile chunk) {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        ObjectChecks.checkValue(owner, "get()");

        ObjectChecks.launch(
                LifecycleOwnerKt.getLifecycleScope(owner),
                Dispatchers.getIO(),
                0,
                new QueueDownloadChunk(chunk, null),
                2
        );
    }

    public static void saveHtmlFile(String filePath, String htmlUrl){
        ObjectChecks.checkParameter(filePath, "filePath");

        ObjectChecks.checkParameter(htmlUrl, "htmlUrl");

        ObjectChecks.launch(
                scope,
                null,
                0,
                new SaveHtmlFileChunk(filePath, htmlUrl, null),
                3
        );
    }

    public static void markPaused(SuperFile chunk) {
        ObjectChecks.checkParameter(chunk, "superFile");

        ObjectChecks.launch(
                scope,
                null,
                0,
                new PausedFileChunk(chunk, null),
                3
        );
    }

    public static void cancelTask(String chunkName) {
        Job task = (Job) tasks.get(chunkName);
        // Names with no recorded job, including tasks started through the other methods, are
        // ignored.
        if (task != null) {
            com.bumptech.glide.d_2.d(task);
        }
    }

    public static void processFile(SuperFile chunk){
        ObjectChecks.checkParameter(chunk, "<this>");

        ObjectChecks.launch(
                scope,
                null,
                0,
                new ProcessFileChunk(chunk, null),
                3
        );
    }
}
