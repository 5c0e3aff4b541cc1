/*
 * A single Runnable that carries many unrelated deferred jobs. The int kind chosen at construction
 * picks a branch in run(), and the two Object slots hold that branch's inputs, which are cast back
 * to the expected types only when it runs. The constructors differ in which argument lands in
 * first and which in second, so each caller must match the slot order its branch reads. The
 * branches cover screen reporting and upload startup for measurement, asset pack extraction, split
 * install cleanup and events, task listener callbacks, latch-ordered startup tasks and coroutine
 * resumption.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.sj;
import com.google.android.gms.internal.ads.up;
import com.google.android.gms.internal.ads.ze1;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.zzbn;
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
import clock.DefaultClock;
import config.RegexHolder;
import db.migration.PendingWork;
import download2.FileTaskLauncher;
import download2.StateUpdateTask;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcher;
import events.EventInterceptor;
import holders.ListenerRegistration;
import listeners.ModuleEventDispatcher;
import metrics.TaskCounter;
import modules.Event;
import modules.SessionListenerRegistry;
import modules.SplitRequest;
import modules.SplitSessionManager;
import results.TaskResult;
import scheduling.WorkProcessor;
import splitstore.SplitStorageCleaner;
import startup.InitTask;
import startup.TaskManager;
import support.LazyProvider;
import support.LazyProviderImpl;
import support.ListenerRegistry;
import taskcallbacks.FailureListener;
import taskcallbacks.ListenerHolder;
import taskcallbacks.RegisteredListener;
import taskcallbacks.SuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import androidx.lifecycle.LifecycleOwnerKt;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value not matched by a case, including anything above 20,
     * falls to the default branch, which resumes a continuation.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind. A value of the wrong type fails with
     * ClassCastException only when run() casts it, not at construction.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 3 queues the runnable on the manager. Note that the manager goes into second and the
     * runnable into first.
     */
    public TaskRunnable (UploadManager manager, Runnable runnable) {
        this.kind = 3;
        this.second = manager;
        this.first = runnable;
    }


    /**
     * Kind 19 runs a startup task once its latch opens and then releases the manager's dependents.
     * The task passes a not-null parameter check here, at construction.
     */
    public TaskRunnable(InitTask task, TaskManager manager) {
        this.kind = 19;
        ObjectChecks.checkNotNullParameter(task,"mTask");
        this.second = task;
        this.first = manager;
    }

    /**
     * Keeps argument order: the first argument goes to first and the third to second.
     */
    public TaskRunnable (Object variable1, int kind, Object variable2) {
        this.kind = kind;
        this.first = variable1;
        this.second = variable2;
    }

    /**
     * Reverses the order: the first argument goes to second and the last to first. Only the
     * position of the int tells this overload apart from the one above.
     */
    public TaskRunnable (Object variable1, Object variable2, int kind) {
        this.kind = kind;
        this.second = variable1;
        this.first = variable2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Never changes. Case 5 uses it as the condition's value when an interceptor is already
        // present.
        boolean flag = false;
        switch (kind) {
            case 0:
                // Kind 0 passes the Boolean in second to the logger's setEnabled, with true as the
                // second argument. A null second slot reaches setEnabled as null.
                EventLogger eventLogger = (EventLogger) this.first;
                eventLogger.setEnabled((Boolean) this.second, true);
                return;
            case 1:
                // Kind 1 reports the current screen to the bound remote service. If no service is
                // bound, it logs an error and stops.
                ServiceConnector connector = (ServiceConnector) this.first;
                RemoteService remoteService = connector.service;
                Object host = connector.host;
                if (remoteService == null) {
                    Diagnostics diagnostics = ((MeasurementService) host).diagnostics;
                    MeasurementService.checkDiagnostics(diagnostics);
                    diagnostics.errorLog.message("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.second;
                    // With no screen, the call still goes out, using id 0 and a null name and
                    // class.
                    if (screen == null) {
                        remoteService.sendCurrentScreen(0L, null, null, ((MeasurementService) host).context.getPackageName());
                    } else {
                        remoteService.sendCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((MeasurementService) host).context.getPackageName());
                    }
                    // Reached only after a successful send. A RemoteException skips it and is
                    // logged instead.
                    connector.onServiceActive();
                    return;
                } catch (RemoteException sendError) {
                    Diagnostics sendDiagnostics = ((MeasurementService) connector.host).diagnostics;
                    MeasurementService.checkDiagnostics(sendDiagnostics);
                    sendDiagnostics.errorLog.messageWithArg(sendError, "Failed to send current screen to the service");
                    return;
                }
            case 2:
                // Kind 2 hands the lost component name to the connector owned by the callback.
                ServiceConnector.handleDisconnect(((ConnectionCallback) this.first).connector, (ComponentName) this.second);
                return;
            case 3:
                // Kind 3 must run on the worker thread. It appends the runnable to the manager's
                // pending list and then calls runPendingTasks.
                UploadManager queueOwner = (UploadManager) this.second;
                queueOwner.checkReady();
                Runnable pendingTask = (Runnable) this.first;
                queueOwner.scheduler().checkOnWorkerThread();
                // The pending list starts as null and is created on first use.
                if (queueOwner.pendingTasks == null) {
                    queueOwner.pendingTasks = new ArrayList<>();
                }
                queueOwner.pendingTasks.add(pendingTask);
                queueOwner.runPendingTasks();
                return;
            case 4:
                // Kind 4 builds the upload components in a fixed order. Each initializable one is
                // initialized before it is stored on the manager, and uploading starts last.
                UploadManager uploads = (UploadManager) this.first;
                uploads.scheduler().checkOnWorkerThread();
                uploads.statusTracker = new StatusTracker(uploads);
                LocalDatabase database = new LocalDatabase(uploads);
                database.initialize();
                uploads.database = database;
                ChunkTask chunkTask = uploads.chunkTask();
                MeasurementContext measurementContext = uploads.context;
                com.bumptech.glide.f_2.l(measurementContext);
                chunkTask.context = measurementContext;
                UploadSettings uploadSettings = new UploadSettings(uploads);
                uploadSettings.initialize();
                uploads.uploadSettings = uploadSettings;
                ConfigStore configStore = new ConfigStore(uploads);
                configStore.initialize();
                uploads.configStore = configStore;
                // The second constructor argument is passed as given.
                ProfileStore profileStore = new ProfileStore(uploads, 1);
                profileStore.initialize();
                uploads.profileStore = profileStore;
                SessionTracker sessionTracker = new SessionTracker(uploads);
                sessionTracker.initialize();
                uploads.sessionTracker = sessionTracker;
                uploads.uploadQueue = new UploadQueue(uploads);
                // Each InitializableComponent constructor raises componentsCreated, and each
                // initialize() raises componentsInitialized. A gap therefore means a component was
                // built but never initialized. The gap is only logged and startup continues.
                if (uploads.componentsCreated != uploads.componentsInitialized) {
                    Diagnostics uploadDiagnostics = uploads.diagnostics();
                    Integer created = uploads.componentsCreated;
                    Integer initializedCount = uploads.componentsInitialized;
                    uploadDiagnostics.errorLog.messageWithArgs(created, "Not all upload components initialized", initializedCount);
                }
                // The manager is marked ready before the database is prepared and before uploads
                // start.
                uploads.componentsReady = true;
                uploads.scheduler().checkOnWorkerThread();
                LocalDatabase uploadDatabase = uploads.database;
                UploadManager.ensureInitialized(uploadDatabase);
                uploadDatabase.prepare();
                // Only when this read returns 0 is the current System.currentTimeMillis value
                // passed on. Any other value is left as it is, so the time is set at most once.
                if (uploads.uploadSettings.firstOpenTime.a() == 0L) {
                    ze1 firstOpenTime = uploads.uploadSettings.firstOpenTime;
                    ((DefaultClock) uploads.clock()).getClass();
                    firstOpenTime.b(System.currentTimeMillis());
                }
                uploads.startUploading();
                return;
            case 5:
                // Kind 5 installs or clears the logger's event interceptor on the worker thread,
                // after the logger is initialized.
                EventLogger interceptorLogger = ((AppMeasurementDynamiteService) this.first).a.eventLogger;
                MeasurementService.checkComponent(interceptorLogger);
                EventInterceptor interceptor = (EventInterceptor) this.second;
                interceptorLogger.checkOnWorkerThread();
                interceptorLogger.checkInitialized();
                // The condition passed with the message is true only when no interceptor is set
                // yet. Passing the same interceptor again, or null, skips it, and null then clears
                // the field.
                if (interceptor != null) {
                    EventInterceptor current = interceptorLogger.interceptor;
                    if (interceptor != current) {
                        com.bumptech.glide.f_2.o(current == null ? true : flag, "EventInterceptor already set.");
                    }
                }
                interceptorLogger.interceptor = interceptor;
                return;
            case 6:
                // Kind 6 runs the extractor loop only when the session store returns true for this
                // bundle.
                com.google.android.play.core.assetpacks.n_2 packService = (com.google.android.play.core.assetpacks.n_2) this.second;
                Bundle packBundle = (Bundle) this.first;
                com.google.android.play.core.assetpacks.t0_2 sessionStore = packService.g;
                sessionStore.getClass();
                if (((Boolean) sessionStore.c(new com.google.android.play.core.assetpacks.m0_2(sessionStore, packBundle, 1))).booleanValue()) {
                    com.google.android.play.core.assetpacks.i0_2 extractor = packService.h;
                    LazyProvider provider = extractor.h;
                    com.google.android.play.core.assetpacks.i0_2.k.info("Run extractor loop", new Object[0]);
                    AtomicBoolean looping = extractor.j;
                    // compareAndSet lets only one thread run the loop. A concurrent caller logs a
                    // warning and returns, and both returns inside the loop reset the flag so a
                    // later run can start.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            try {
                                m01 extractionTask = extractor.i.a();
                                // A null task ends the loop.
                                if (extractionTask == null) {
                                    looping.set(false);
                                    return;
                                }
                                try {
                                    // The task is routed by its concrete type to the matching
                                    // handler. An unknown type is only logged, and the loop goes
                                    // on to the next task.
                                    if (extractionTask instanceof com.google.android.play.core.assetpacks.d0_2) {
                                        extractor.b.a((com.google.android.play.core.assetpacks.d0_2) extractionTask);
                                    } else if (extractionTask instanceof com.google.android.play.core.assetpacks.m1_2) {
                                        extractor.c.a((com.google.android.play.core.assetpacks.m1_2) extractionTask);
                                    } else if (extractionTask instanceof com.google.android.play.core.assetpacks.y0_2) {
                                        extractor.d.a((com.google.android.play.core.assetpacks.y0_2) extractionTask);
                                    } else if (extractionTask instanceof com.google.android.play.core.assetpacks.a1_2) {
                                        extractor.e.a((com.google.android.play.core.assetpacks.a1_2) extractionTask);
                                    } else if (extractionTask instanceof com.google.android.play.core.assetpacks.f1_2) {
                                        extractor.f.a((com.google.android.play.core.assetpacks.f1_2) extractionTask);
                                    } else if (extractionTask instanceof com.google.android.play.core.assetpacks.h1_2) {
                                        extractor.g.a((com.google.android.play.core.assetpacks.h1_2) extractionTask);
                                    } else {
                                        com.google.android.play.core.assetpacks.i0_2.k.error("Unknown task type: %s", extractionTask.getClass().getName());
                                    }
                                } catch (Exception taskError) {
                                    // When a task throws, its session id goes to the provider's
                                    // object and, together with the error, to the extractor. The
                                    // loop then continues with the next task instead of stopping.
                                    com.google.android.play.core.assetpacks.i0_2.k.error("Error during extraction task: %s", taskError.getMessage());
                                    ((com.google.android.play.core.assetpacks.u1_2) ((LazyProviderImpl) provider).get()).Q(extractionTask.a);
                                    extractor.a(extractionTask.a, taskError);
                                }
                            } catch (com.google.android.play.core.assetpacks.h0_2 fetchError) {
                                com.google.android.play.core.assetpacks.i0_2.k.error("Error while getting next extraction task: %s", fetchError.getMessage());
                                int sessionId = fetchError.a;
                                // Only a non-negative session id is passed on. The loop stops in
                                // both cases.
                                if (sessionId >= 0) {
                                    ((com.google.android.play.core.assetpacks.u1_2) ((LazyProviderImpl) provider).get()).Q(sessionId);
                                    extractor.a(sessionId, fetchError);
                                }
                                looping.set(false);
                                return;
                            }
                        }
                    } else {
                        com.google.android.play.core.assetpacks.i0_2.k.warn("runLoop already looping; return");
                    }
                }
                return;
            // Kinds 7 to 10 each forward their inputs to a single call on the asset pack object
            // held in second.
            case 7:
                ((com.google.android.play.core.assetpacks.n_2) this.second).c((zzbn) this.first);
                return;
            case 8:
                com.google.android.play.core.assetpacks.v0_2 packDispatcher = (com.google.android.play.core.assetpacks.v0_2) this.second;
                Intent intent = (Intent) this.first;
                packDispatcher.b.a(packDispatcher.c, intent);
                return;
            case 9:
                com.google.android.play.core.assetpacks.b1_2 packWriter = (com.google.android.play.core.assetpacks.b1_2) this.second;
                com.google.android.play.core.assetpacks.a1_2 writeTask = (com.google.android.play.core.assetpacks.a1_2) this.first;
                packWriter.a.a(writeTask.d, (String) writeTask.b, writeTask.c);
                return;
            case 10:
                com.google.android.play.core.assetpacks.i1_2 packVerifier = (com.google.android.play.core.assetpacks.i1_2) this.second;
                com.google.android.play.core.assetpacks.h1_2 verifyTask = (com.google.android.play.core.assetpacks.h1_2) this.first;
                packVerifier.a.a(verifyTask.e, (String) verifyTask.b, verifyTask.d);
                return;
            case 11:
                try {
                    // Kind 11 removes already installed splits from local split storage. Any
                    // exception is logged under the SplitCompat tag and swallowed.
                    SplitStorageCleaner cleaner = (SplitStorageCleaner) this.first;
                    Set installedSplits = (Set) this.second;
                    AtomicReference instanceRef = SplitStorageCleaner.instance;
                    cleaner.removeInstalled(installedSplits);
                    return;
                } catch (Exception removeError) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", removeError);
                    return;
                }
            case 12:
                // Kind 12 sends the same event to the state listeners first and then to the update
                // listeners.
                ModuleEventDispatcher moduleDispatcher = (ModuleEventDispatcher) this.second;
                Event moduleEvent = (Event) this.first;
                moduleDispatcher.stateListeners.dispatch(moduleEvent);
                moduleDispatcher.updateListeners.dispatch(moduleEvent);
                return;
            case 13:
                // Kind 13 posts a built status event for the request: session 0, status 5, error 0
                // and zero bytes. The module and language lists are added only when they are
                // non-empty.
                SessionListenerRegistry registry = ((SplitSessionManager) this.first).listenerRegistry;
                SplitRequest request = (SplitRequest) this.second;
                ArrayList modules = request.modules;
                ArrayList languages = SplitSessionManager.toLanguages(request.locales);
                Bundle statusBundle = new Bundle();
                statusBundle.putInt("session_id", 0);
                statusBundle.putInt("status", 5);
                statusBundle.putInt("error_code", 0);
                if (!modules.isEmpty()) {
                    // Copied into a new list before it is stored in the bundle.
                    statusBundle.putStringArrayList("module_names", new ArrayList(modules));
                }
                if (!languages.isEmpty()) {
                    statusBundle.putStringArrayList("languages", new ArrayList(languages));
                }
                statusBundle.putLong("total_bytes_to_download", 0);
                statusBundle.putLong("bytes_downloaded", 0);
                registry.post(Event.fromBundle(statusBundle));
                return;
            case 14:
                // Kind 14 removes the holder's entry from its registry, and does nothing if the
                // listener is null. The holder lock is taken before the registry lock, so any code
                // that takes both must use the same order.
                ListenerHolder registrationHolder = (ListenerHolder) this.first;
                synchronized (registrationHolder.lock) {
                    if (registrationHolder.listener != null) {
                        ListenerRegistration listenerRegistration = (ListenerRegistration) registrationHolder.listener;
                        ListenerRegistry listenerRegistry = (ListenerRegistry) listenerRegistration.owner;
                        RegisteredListener registeredListener = (RegisteredListener) listenerRegistration.entry;
                        synchronized (listenerRegistry.lock) {
                            listenerRegistry.listeners.remove(registeredListener);
                        }
                    }
                }
                return;
            case 15:
                // Kind 15 passes the result's exception to the failure listener if one is still
                // set. The exception is read under the result's lock, while onFailure runs under
                // the holder lock only.
                ListenerHolder failureHolder = (ListenerHolder) this.first;
                synchronized (failureHolder.lock) {
                    if (failureHolder.listener != null) {
                        FailureListener failureListener = (FailureListener) failureHolder.listener;
                        TaskResult taskResult = (TaskResult) this.second;
                        Exception failure;
                        synchronized (taskResult.lock) {
                            failure = (Exception) taskResult.exception;
                        }
                        failureListener.onFailure(failure);
                    }
                }
                return;
            case 16:
                // Kind 16 passes getResult() to the success listener under the holder lock. A
                // listener that has been cleared to null is skipped.
                ListenerHolder successHolder = (ListenerHolder) this.first;
                synchronized (successHolder.lock) {
                    if (successHolder.listener != null) {
                        ((SuccessListener) successHolder.listener).onSuccess(((TaskResult) this.second).getResult());
                    }
                }
                return;
            case 17:
                // Kind 17 hands the pending work to the processor's static process method.
                WorkProcessor processor = (WorkProcessor) this.first;
                PendingWork pendingWork = (PendingWork) this.second;
                WorkProcessor.process(processor, pendingWork);
                return;
            case 18:
                // Kind 18 calls the callable and continues its task with a continuation built from
                // this runnable. If the call throws, the exception goes to the completion source
                // in first.
                try {
                    ((Task) ((Callable) this.second).call()).continueWith(new androidx.appcompat.app.v0_2(this, 23));
                } catch (Exception callError) {
                    ((TaskCompletionSource) this.first).setException(callError);
                }
                return;
            case 19:
                // Kind 19 runs one startup task. It waits on the task's latch, runs the branch
                // chosen by the holder's type, then counts down the latch of each dependent
                // registered for this task class.
                Trace.beginSection(((InitTask) this.second).getClass().getSimpleName());
                AtomicInteger counter = TaskCounter.finishedCount;
                // Priority 10 is the Android background level, lower than the default of 0, so
                // this startup work yields to more urgent threads.
                android.os.Process.setThreadPriority(10);
                System.currentTimeMillis();
                InitTask awaitedTask = (InitTask) this.second;
                try {
                    // Blocks this thread until the latch reaches zero. An interrupt is printed,
                    // and the task runs anyway even though the latch may not have reached zero.
                    awaitedTask.latch.await();
                } catch (InterruptedException interrupted) {
                    interrupted.printStackTrace();
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                int i = 0;
                // The cast requires the task in second to be a ContextHolder. Any other InitTask
                // fails here with ClassCastException.
                ContextHolder holder = (ContextHolder) (InitTask) this.second;
                // Type 0 starts ads setup, 1 the ad block task, 2 file task state updates, 3
                // directory creation and 4 a native signature check. Any other type enqueues a
                // one-time cache delete worker.
                switch (holder.type) {
                    case 0:
                        ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
                        ObjectChecks.checkNotNullValue(lifecycleOwner, "get()");
                        // Starts a counter update job on the IO dispatcher within the process
                        // lifecycle scope before ads setup begins.
                        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), i, new CounterUpdateJob(null), 2);
                        Context adContext = holder.context;
                        InitListener initListener = new InitListener();
                        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
                        // If initialization is already running, the listener only joins the
                        // waiting list. If it has finished, only the status is fetched. Otherwise
                        // this caller claims initialization and goes on below.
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
                        // Reached only by the caller that claimed initialization. A null context
                        // throws here.
                        if (adContext == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        synchronized (adsManager.serviceLock) {
                            try {
                                adsManager.ensureService(adContext);
                                ((MobileAdsService) adsManager.service).registerCallback(new SettingsCallback(adsManager));
                                ((MobileAdsService) adsManager.service).setAdapterFactory(new sj());
                                RequestConfiguration configuration = (RequestConfiguration) adsManager.requestConfiguration;
                                // The configuration is sent only when either tag differs from -1.
                                // A RemoteException from that call is logged as a warning, and
                                // setup continues.
                                if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                                    try {
                                        ((MobileAdsService) adsManager.service).setRequestConfiguration(new zzff(configuration));
                                    } catch (RemoteException configError) {
                                        AdLogger.logWarning("Unable to set request configuration parcel.", configError);
                                    }
                                }
                            } catch (RemoteException initError) {
                                AdLogger.logError("MobileAdsSettingManager initialization failed", initError);
                            }
                            fd.b(adContext);
                            // Both background paths also require flag F8. The first path that
                            // matches hands a BackgroundInitTask with mode 0 or 1 to execute and
                            // stops. If neither matches, initialization runs on this thread.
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
                        // Launches the ad block task in the process lifecycle scope, then passes
                        // is_ad_block with TRUE to a helper.
                        ObjectChecks.launch(LifecycleOwnerKt.getLifecycleScope(adBlockOwner), null, 0, (scope, cont) -> new AdBlockTask().run((kotlin.coroutines.Continuation) cont), 3);
                        com.bumptech.glide.c_2.J("is_ad_block", Boolean.TRUE);
                        break;
                    case 2:
                        LinkedHashMap taskMap = FileTaskLauncher.tasks;
                        StateUpdateTask stateUpdateTask = new StateUpdateTask(true, null);
                        ObjectChecks.launch(FileTaskLauncher.scope, null, 0, stateUpdateTask, 3);
                        break;
                    case 3:
                        // Each directory that is missing is created along with its parents.
                        // Existing ones are left alone, and the mkdirs results are not checked.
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
                        // Any type above 4 lands here and queues a single cache delete job through
                        // WorkManager.
                        WorkManager.getInstance(holder.context).enqueue(Collections.singletonList(new OneTimeWorkRequest.Builder(CacheDeleteWorker.class).build()));
                        break;
                }
                System.currentTimeMillis();
                // Counted after the task body, whichever branch ran.
                TaskCounter.finishedCount.getAndIncrement();
                TaskManager taskManager = (TaskManager) this.first;
                InitTask finishedTask = (InitTask) this.second;
                ObjectChecks.checkNotNullParameter(finishedTask, "launchTask");
                // Release the tasks that were waiting for this one to finish.
                ArrayList dependents = (ArrayList) taskManager.dependentTasks.get(finishedTask.getClass());
                // A task class with no entry, or with an empty list, has no dependents. Each
                // dependent's latch drops by one, so a latch that started at 2 opens only after
                // both of its prerequisites have finished.
                if (dependents != null && dependents.size() > 0) {
                    for (InitTask dependent : (ArrayList<InitTask>) dependents) {
                        dependent.latch.countDown();
                    }
                }
                ObjectChecks.checkNotNullParameter(finishedTask, "task");
                Trace.endSection();
                return;
            case 20:
                // Kind 20 resumes the continuation on this thread with Unit, passing the
                // dispatcher from second.
                CancellableContinuation resumable = (CancellableContinuation) this.first;
                CoroutineDispatcher resumeValue = (CoroutineDispatcher) this.second;
                resumable.resumeUndispatched(resumeValue, Unit.INSTANCE);
                return;
            default:
                // Every remaining kind does the same with the slots swapped: the continuation is
                // in second and a handler dispatcher is in first.
                CancellableContinuation mainResumable = (CancellableContinuation) this.second;
                HandlerDispatcher handlerWrapper = (HandlerDispatcher) this.first;
                mainResumable.resumeUndispatched(handlerWrapper, Unit.INSTANCE);
                return;
        }
    }
}
