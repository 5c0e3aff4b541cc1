/*
 * Serves heartbeat requests through Play services Tasks run on the given executor, backed by a
 * PrefStorage built from the context and name. getHeartbeatPayload runs a HeartbeatTask of kind 0
 * to build an encoded payload, but only when the device is online. Offline, it returns a task
 * already completed with an empty string. flushHeartbeats schedules a kind 1 task, which records a
 * heartbeat. It does so only when the agent set is non-empty and the device is online, and its
 * task is not returned.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import network.NetworkUtil;
import provider.Provider;
import storage.PrefStorage;

public final class HeartbeatStore implements HeartbeatClient, HeartbeatListener {
    public final Set agents;
    public final Context context;
    public final Executor executor;
    /**
     * Provider whose value HeartbeatTask casts to HeartbeatStorage.
     */
    public final Provider storage;
    /**
     * Provider whose value HeartbeatTask casts to LibInfo, for the agent name and listeners.
     */
    public final Provider settings;

    public HeartbeatStore(Context context, String str, Set set, Provider provider, Executor executor) {
        this.storage = new PrefStorage(context, str);
        this.agents = set;
        this.executor = executor;
        this.settings = provider;
        this.context = context;
    }

    @Override // app.heartbeat.HeartbeatClient
    public final Task getHeartbeatPayload() {
        return !NetworkUtil.isOnline(this.context) ? Tasks.forResult("") : Tasks.call(this.executor, new HeartbeatTask(this, 0));
    }

    @Override // app.heartbeat.HeartbeatListener
    public final void flushHeartbeats() {
        if (this.agents.size() <= 0) {
            // With no agents, no heartbeat is recorded, and the completed task is discarded.
            Tasks.forResult(null);
        } else if (NetworkUtil.isOnline(this.context)) {
            Tasks.call(this.executor, new HeartbeatTask(this, 1));
        } else {
            Tasks.forResult(null);
        }
    }
}
