package app.dispatch;

import android.content.Context;
import android.os.RemoteException;
import android.os.Trace;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.up;
import com.drarelor.nativehls.NativeLib;
import com.drarelor.worker.CacheDeleteWorker;

import adclient.AdsSettingsHolder;
import adclient.BackgroundInitTask;
import adclient.MobileAdsService;
import adclient.MobileAdsSettingManager;
import adclient.SettingsCallback;
import adconfig.RequestConfiguration;
import adlog.AdLogger;
import app.detection.CounterUpdateJob;
import app.search.AdBlockTask;
import startup.ContextHolder;
import appinit.InitListener;
import checks.ObjectChecks;
import config.RegexHolder;
import download2.FileTaskLauncher;
import download2.StateUpdateTask;
import kotlinx.coroutines.Dispatchers;
import metrics.TaskCounter;
import startup.InitTask;
import startup.TaskManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One Runnable whose kind picks which small job run() performs. first and second carry that job's
 * two arguments, and their types depend entirely on kind. A kind paired with the wrong objects
 * fails with ClassCastException only when run.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 19 stores the task in second and the manager in first. A null task fails here rather
     * than later on the worker thread.
     */
    public TaskRunnable(InitTask task, TaskManager manager) {
        this.kind = 19;
        ObjectChecks.checkNotNullParameter(task,"mTask");
        this.second = task;
        this.first = manager;
    }

    /**
     * Keeps argument order, so variable1 becomes first.
     */
    public TaskRunnable (Object variable1, int kind, Object variable2) {
        this.kind = kind;
        this.first = variable1;
        this.second = variable2;
    }

    /**
     * Reverses argument order: variable1 becomes second and variable2 first. Which constructor a
     * caller picks decides where each object lands.
     */
    public TaskRunnable (Object variable1, Object variable2, int kind) {
        this.kind = kind;
        this.second = variable1;
        this.first = variable2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = false;
        // Each case casts first and second to whatever its caller stored. Only kind 19 (the
        // start-up tasks) is run; any other kind does nothing.
        switch (kind) {
            case 19:
                // This trace section is closed only at the end of this case.
                Trace.beginSection(((InitTask) this.second).getClass().getSimpleName());
                AtomicInteger counter = TaskCounter.finishedCount;
                // Android background priority (10), so startup work does not compete with the UI
                // thread.
                android.os.Process.setThreadPriority(10);
                System.currentTimeMillis();
                InitTask awaitedTask = (InitTask) this.second;
                try {
                    // Blocks until every dependency has counted this task's latch down. An
                    // interrupt is only printed, and the task then runs anyway.
                    awaitedTask.latch.await();
                } catch (InterruptedException interrupted) {
                    interrupted.printStackTrace();
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                int i = 0;
                ContextHolder holder = (ContextHolder) (InitTask) this.second;
                // type selects the startup job. Any type not listed enqueues cache deletion work.
                switch (holder.type) {
                    case 0:
                        ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
                        ObjectChecks.checkNotNullValue(lifecycleOwner, "get()");
                        ObjectChecks.launch(com.google.android.play.core.assetpacks.o0_2.n(lifecycleOwner), Dispatchers.getIO(), i, new CounterUpdateJob(null), 2);
                        Context adContext = holder.context;
                        InitListener initListener = new InitListener();
                        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
                        // If initialization is in progress, the listener is queued. If it is
                        // already done, only the status is read. Otherwise this call claims
                        // initialization, and only a claiming call reaches the service setup
                        // below.
                        synchronized (adsManager.lock) {
                            if (adsManager.initializing) {
                                ((ArrayList) adsManager.listeners).add(initListener);
                                break;
                            }
                            if (adsManager.initialized) {
                                adsManager.getStatus();
                                break;
                            }
                            adsManager.initializing = true;
                            ((ArrayList) adsManager.listeners).add(initListener);
                        }
                        if (adContext == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        synchronized (adsManager.serviceLock) {
                            try {
                                adsManager.ensureService(adContext);
                                ((MobileAdsService) adsManager.service).registerCallback(new SettingsCallback(adsManager));
                                ((MobileAdsService) adsManager.service).setAdapterFactory(new sj());
                                RequestConfiguration configuration = (RequestConfiguration) adsManager.requestConfiguration;
                                // -1 marks a tag as unset. The configuration is sent only when at
                                // least one tag is set, and a failure to send it is only logged.
                                if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                                    try {
                                        ((MobileAdsService) adsManager.service).setRequestConfiguration(new zzff(configuration));
                                    } catch (RemoteException configError) {
                                        AdLogger.logWarning("Unable to set request configuration parcel.", configError);
                                    }
                                }
                            } catch (RemoteException initError) {
                                // A failure here is logged, and initialization continues with the
                                // flag checks below.
                                AdLogger.logError("MobileAdsSettingManager initialization failed", initError);
                            }
                            fd.b(adContext);
                            // Each background path needs its own switch plus the shared settings
                            // flag. If neither applies, initialization runs on this thread.
                            if (((Boolean) ee.a.l()).booleanValue() && ((Boolean) AdsSettingsHolder.INSTANCE.flags.get(fd.F8)).booleanValue()) {
                                AdLogger.logInfo("Initializing on bg thread");
                                up.a.execute(new BackgroundInitTask(adsManager, adContext, 0));
                                break;
                            }
                            if (((Boolean) ee.b.l()).booleanValue() && ((Boolean) AdsSettingsHolder.INSTANCE.flags.get(fd.F8)).booleanValue()) {
                                up.b.execute(new BackgroundInitTask(adsManager, adContext, 1));
                                break;
                            }
                            AdLogger.logInfo("Initializing on calling thread");
                            adsManager.initializeOnCurrentThread(adContext);
                            break;
                        }
                    case 1:
                        ProcessLifecycleOwner adBlockOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
                        ObjectChecks.checkNotNullValue(adBlockOwner, "get()");
                        ObjectChecks.launch(com.google.android.play.core.assetpacks.o0_2.n(adBlockOwner), null, 0, (scope, cont) -> new AdBlockTask().run((kotlin.coroutines.Continuation) cont), 3);
                        com.bumptech.glide.c_2.J("is_ad_block", Boolean.TRUE);
                        break;
                    case 2:
                        LinkedHashMap taskMap = FileTaskLauncher.tasks;
                        StateUpdateTask stateUpdateTask = new StateUpdateTask(true, null);
                        ObjectChecks.launch(FileTaskLauncher.scope, null, 0, stateUpdateTask, 3);
                        break;
                    case 3:
                        // Each directory is created only if missing. The mkdirs result is ignored,
                        // so a failure shows up only later.
                        File parent = new File(RegexHolder.rootDir);
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        File parent2 = new File(RegexHolder.downloadDir);
                        if (!parent2.exists()) {
                            parent2.mkdirs();
                        }
                        File parent3 = new File(RegexHolder.tempDir);
                        if (!parent3.exists()) {
                            parent3.mkdirs();
                        }
                        File parent4 = new File(RegexHolder.cacheDir);
                        if (!parent4.exists()) {
                            parent4.mkdirs();
                        }
                        File parent5 = new File(RegexHolder.logDir);
                        if (!parent5.exists()) {
                            parent5.mkdirs();
                        }
                        break;
                    case 4:
                        NativeLib.INSTANCE.signatureVerify(holder.context);
                        break;
                    default:
                        WorkManager.getInstance(holder.context).enqueue(Collections.singletonList(new OneTimeWorkRequest.Builder(CacheDeleteWorker.class).build()));
                        break;
                }
                System.currentTimeMillis();
                // Counted before dependents are released.
                TaskCounter.finishedCount.getAndIncrement();
                TaskManager taskManager = (TaskManager) this.first;
                InitTask finishedTask = (InitTask) this.second;
                ObjectChecks.checkNotNullParameter(finishedTask, "launchTask");
                // Release the tasks that were waiting for this one to finish.
                ArrayList dependents = (ArrayList) taskManager.dependentTasks.get(finishedTask.getClass());
                // Dependents are keyed by this task's class, and each gets one countDown. A
                // dependent therefore needs a latch count equal to the number of tasks it waits
                // on.
                if (dependents != null && dependents.size() > 0) {
                    for (InitTask dependent : (ArrayList<InitTask>) dependents) {
                        dependent.latch.countDown();
                    }
                }
                ObjectChecks.checkNotNullParameter(finishedTask, "task");
                Trace.endSection();
                return;
        }
    }
}
