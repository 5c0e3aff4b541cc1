/*
 * Runs downloads and download commands as both a started and a bound service. onStartCommand reads
 * an exit action, a SuperFile under "file_data" or a DownloadAction under "download_action" from
 * each intent. For each one it launches a coroutine block on the IO dispatcher in a shared
 * supervisor scope. The tasks map keeps a Job per code ID, and cancel paths cancel that Job and
 * drop its entry. A single notification shows how many of those Jobs are still active. The static
 * running flag, set in onCreate and cleared in onDestroy, decides whether that notification may
 * still be posted.
 */
package com.drarelor.service;

import actions.ServiceActionBlock;

import android.app.NotificationChannel;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import common.AppContextHolder;

import android.app.NotificationManager;

import android.os.Handler;
import android.os.Looper;

import com.drarelor.bean.DownloadAction;
import com.drarelor.database.file.SuperFile;
import com.drarelor.supdownloader.R;

import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineSupport;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import dispatchers.IoDispatcher;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import lambdas.TaskActionBlock;

import launchers.LaunchBlock;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowKt;

import servicework.FileDownloadBlock;
import servicework.ServiceJobBlock;
import servicework.ServiceValueProvider;

import startup.InitBlock;

import kotlinx.coroutines.sync.Semaphore;

import lang.LazyValue;

import kotlinx.coroutines.sync.SemaphoreKt;

import taskstart.StartTaskBlock;
import logging.Logger;

public final class DownloadService extends Service {

    /**
     * Volatile because it is written on the main thread but read by refreshNotification, which may
     * run from coroutines on other threads; once false, refreshes return before touching the
     * notification.
     */
    public static volatile boolean running;

    public static final LazyValue sharedValue = new LazyValue(() -> Unit.INSTANCE);

    /**
     * The emitted value is ignored; every emission from a flow collected with this observer just
     * rebuilds and reposts the notification.
     */
    public final FlowCollector observer;

    /**
     * Maps a code ID to its Job in insertion order; cancelTask and action code 11 cancel the Job
     * and remove its key, and getActiveTasks reads the values.
     */
    public final LinkedHashMap tasks;

    /**
     * Only read in onStartCommand: while false, each start command launches another LaunchBlock.
     */
    public volatile boolean sticky;

    /**
     * Keyed by SuperFile.id; releaseFile only returns a permit for an id still present here, so
     * each tracked file gives back at most one permit.
     */
    public final SparseArray downloadingFiles;
    public final LazyValue notificationBuilderLazy;
    public final LazyValue remoteViewsLazy;
    public final NotificationCompat.Builder notificationBuilder;

    /**
     * One permit and none taken at creation, so at most one holder at a time.
     */
    public final Semaphore taskQueue;

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the value, and returns at once when there are none.
     */
    public final MutableSharedFlow eventChannel;
    /**
     * Every refresh posts under this one id, so the notification is updated in place rather than
     * duplicated.
     */
    public final int notificationId;
    /**
     * A supervisor job keeps one failing block from cancelling its siblings; onDestroy cancels the
     * whole scope.
     */
    public final CoroutineScope scope = CoroutineSupport.newScope(CoroutineSupport.newSupervisorJob());
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()));

    public DownloadService() {
        this.taskQueue = SemaphoreKt.Semaphore(1, 0);
        this.downloadingFiles = new SparseArray<SuperFile>();
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        ServiceValueProvider builderFactory = new ServiceValueProvider(this, 0);
        this.notificationBuilderLazy = new LazyValue(builderFactory);
        this.notificationId = hashCode();
        this.tasks = new LinkedHashMap();
        this.notificationBuilder = new NotificationCompat.Builder(this, "sup_downloader_download_channel");
        this.observer = (value, continuation) -> {
            refreshNotification();
            return Unit.INSTANCE;
        };
        ServiceValueProvider remoteViewsFactory = new ServiceValueProvider(this, 1);
        this.remoteViewsLazy = new LazyValue(remoteViewsFactory);
    }

    /**
     * A null file releases the permit unconditionally. Otherwise the id must still be tracked:
     * releasing id 7 twice removes it and releases once, and the second call finds nothing and
     * does nothing. Semaphore.release throws IllegalStateException when releases outnumber
     * acquires, and the catch only prints that instead of letting it propagate.
     */
    public final void releaseFile(SuperFile superFile) {
        Semaphore queue = this.taskQueue;
        if (superFile == null) {
            try {
                queue.release();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        int id = superFile.id;
        SparseArray files = this.downloadingFiles;
        if (files.get(id) != null) {
            files.remove(id);
            try {
                queue.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public final RemoteViews getRemoteViews() {
        return (RemoteViews) this.remoteViewsLazy.getValue();
    }

    public final NotificationCompat.Builder getNotificationBuilder() {
        return (NotificationCompat.Builder) this.notificationBuilderLazy.getValue();
    }

    /**
     * The Job is cancelled and removed right away on the calling thread, while ServiceJobBlock for
     * the same code ID runs later on the IO dispatcher.
     */
    public final void cancelTask(String codeID) {
        Intrinsics.checkNotNullParameter(codeID, "codeID");
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new ServiceJobBlock(codeID, this, null), 2);
        Logger.log("cancel", "ST--->Job");
        LinkedHashMap linkedHashMap = this.tasks;
        Job task = (Job) linkedHashMap.get(codeID);
        if (task != null) {
            task.cancel(null);
        }
        linkedHashMap.remove(codeID);
    }

    /**
     * Copies the map's Jobs into a list, then keeps only those still active, so finished or
     * cancelled Jobs left in the map are not counted; three Jobs with one completed give a list of
     * two.
     */
    public final ArrayList getActiveTasks() {
        LinkedHashMap linkedHashMap = this.tasks;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            arrayList.add((Job) ((Map.Entry) it2.next()).getValue());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((Job) obj).isActive()) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return this.messenger.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
        // Notification channels exist from API 26; this one is low importance with no sound,
        // vibration or badge, and reusing the same id keeps the channel as it already is.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("sup_downloader_download_channel", getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setShowBadge(false);

            AppContextHolder.notificationManager().createNotificationChannel(channel);
        }
        // runBlocking holds the main thread until InitBlock finishes, so onCreate returns only
        // after that setup is done.
        CoroutineSupport.runBlocking(new InitBlock(this, null, 4));
    }

    /**
     * The logged count is taken before the running check, so it is logged even after destroy. The
     * state line reads as the label, a colon and the active count, for example three active Jobs
     * give "label:3".
     */
    public final void refreshNotification() {
        int activeTaskCount = getActiveTasks().size();
        Logger.log(String.valueOf(activeTaskCount), "ST--->刷新通知");
        if (!running) {
            return;
        }
        getRemoteViews().setTextViewText(R.id.tvTitle, getString(R.string.download_action_name));
        getRemoteViews().setTextViewText(R.id.tvState, getString(R.string.download_action_state_key) + ":" + getActiveTasks().size());
        NotificationCompat.Builder builder = getNotificationBuilder();
        builder.setGroup("com.android.video_downloader");
        builder.setCustomContentView(getRemoteViews());
        // notify with the fixed notificationId replaces the earlier notification, and the builder
        // is the lazily created one, not the notificationBuilder field.
        AppContextHolder.notificationManager().notify(this.notificationId, getNotificationBuilder().build());
    }

    @Override
    public final void onDestroy() {
        // Clearing running first stops any refresh that arrives during teardown from reposting the
        // notification that cancelAll removes below.
        running = false;
        CoroutineScope taskScope = CoroutineSupport.newScope(CoroutineSupport.newSupervisorJob());
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // This block runs in a new scope of its own, so cancelScope on scope just after it does
        // not cancel it.
        CoroutineSupport.launch(taskScope, IoDispatcher.INSTANCE, null, new ServiceJobBlock(this, null), 2);
        super.onDestroy();
        Logger.log("cancel", "ST--->Job");
        CoroutineSupport.cancelScope(this.scope);
        // cancelAll clears every notification this app has posted, not only this service's one.
        AppContextHolder.notificationManager().cancelAll();
        Logger.log("onDestroy", "ST--->DownloadService");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("onStartCommand", "ST--->DownloadService");
        // A null intent, as a sticky restart can deliver, skips both parcel reads below and goes
        // straight to the sticky handling.
        String stringExtra = intent != null ? intent.getStringExtra("download_service_exit") : null;
        Logger.log(String.valueOf(stringExtra), "ST--->DownloadService11");

        // Returns START_NOT_STICKY so the system does not restart the service after this
        // explicit exit.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "action_exit")) {
            Logger.log("exit", "ST--->DownloadService");
            stopSelf();
            return START_NOT_STICKY;
        }

        if (intent != null) {

            Object parcel;
            // From API 34 the typed getParcelableExtra is used; before that the untyped value is
            // kept only if it is a SuperFile, and anything else counts as absent.
            if (Build.VERSION.SDK_INT >= 34) {
                parcel = intent.getParcelableExtra("file_data", SuperFile.class);
            } else {
                parcel = intent.getParcelableExtra("file_data");
                if (!SuperFile.class.isInstance(parcel)) {
                    parcel = null;
                }
            }
            SuperFile task = (SuperFile) (Parcelable) parcel;

            if (task != null) {
                Logger.log(task, "ST--->DownloadService收到的数据");
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Each SuperFile delivered starts its own FileDownloadBlock in the shared scope,
                // so several intents give several concurrent blocks.
                CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new FileDownloadBlock(task, this, null), 2);
            }
        }

        if (intent != null) {

            Object parcel;
            if (Build.VERSION.SDK_INT >= 34) {
                parcel = intent.getParcelableExtra("download_action", DownloadAction.class);
            } else {
                parcel = intent.getParcelableExtra("download_action");
                if (!DownloadAction.class.isInstance(parcel)) {
                    parcel = null;
                }
            }
            // One intent may carry both a file and an action; both are handled, the file first.
            DownloadAction straightAction = (DownloadAction) (Parcelable) parcel;
            if (straightAction != null) {

                int actionCode = straightAction.actionCode;
                String codeID = straightAction.urlCode;
                Logger.log(actionCode, "st--->传递过来的Action");
                // Codes: 1 starts the task via StartTaskBlock, 2 goes through cancelTask, 9 runs
                // ServiceJobBlock with no code ID, 10 runs ServiceActionBlock, and 11 runs
                // TaskActionBlock then cancels and removes the Job as cancelTask does. Any other
                // code is ignored.
                if (actionCode != 1) {
                    if (actionCode != 2) {
                        switch (actionCode) {
                            case 9: {
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new ServiceJobBlock(this, null), 2);
                                break;
                            }
                            case 10: {
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new ServiceActionBlock(this, null), 2);
                                break;
                            }
                            case 11: {
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new TaskActionBlock(codeID, this, null), 2);
                                Logger.log("cancel", "ST--->Job");
                                LinkedHashMap linkedHashMap = this.tasks;
                                Job task = (Job) linkedHashMap.get(codeID);
                                if (task != null) {
                                    task.cancel(null);
                                }
                                linkedHashMap.remove(codeID);
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        cancelTask(codeID);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(codeID, "codeID");
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    CoroutineSupport.launch(this.scope, IoDispatcher.INSTANCE, null, new StartTaskBlock(codeID, this, null), 2);
                }
            }
        }

        // Until sticky is set, every start command launches another LaunchBlock. It runs in a
        // fresh scope, separate from scope, so cancelScope in onDestroy does not reach it. Both
        // paths return START_STICKY.
        if (this.sticky) {
            return START_STICKY;
        }

        Job job = CoroutineSupport.newSupervisorJob();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineContext context = job.plus(Dispatchers.getMain());
        CoroutineSupport.launch(CoroutineSupport.newScope(context), IoDispatcher.INSTANCE, null, new LaunchBlock(this, null, 16), 2);
        return START_STICKY;
    }
}
