// Stand-in for a Google Analytics for Firebase (gms measurement) internal, named only by the dead kinds of app/dispatch/TaskRunnable.
package app.dispatch;

import java.util.ArrayList;

public class UploadManager {
    public ArrayList<Runnable> pendingTasks;
    public StatusTracker statusTracker;
    public LocalDatabase database;
    public MeasurementContext context;
    public UploadSettings uploadSettings;
    public ConfigStore configStore;
    public ProfileStore profileStore;
    public SessionTracker sessionTracker;
    public UploadQueue uploadQueue;
    public int componentsCreated;
    public int componentsInitialized;
    public boolean componentsReady;
    private final Diagnostics diagnostics = new Diagnostics();
    private final ChunkTask chunkTask = new ChunkTask();

    public void checkReady() {}

    public UploadManager scheduler() { return this; }

    public void checkOnWorkerThread() {}

    public ChunkTask chunkTask() { return chunkTask; }

    public Object clock() { return new clock.DefaultClock(); }

    public Diagnostics diagnostics() { return diagnostics; }

    public void runPendingTasks() {}

    public void startUploading() {}

    public static void ensureInitialized(LocalDatabase database) {}
}
