/*
 * Does the two jobs HeartbeatStore hands to its executor, chosen by kind, and holds the store's
 * lock for the whole of each so they never interleave on one store. Kind 0 reads the stored
 * entries, calls flush, and builds a JSON object. Each entry becomes an object with "agent" and
 * "dates" under "heartbeats", next to "version" "2". It returns that JSON gzip-compressed and then
 * Base64-encoded as a string. Any other kind records the current time against an agent string.
 * That string is LibInfo's name, followed by a space and the joined listener entries when the
 * dispatcher has any listeners. Kind 0 returns the encoded string, and other kinds return null.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.libinfo.EventDispatcher;
import app.libinfo.LibInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {

    /**
     * 0 builds the payload, and any other value records a heartbeat.
     */
    public final int kind;
    public final HeartbeatStore store;

    public HeartbeatTask(HeartbeatStore heartbeatStore, int kind) {
        this.kind = kind;
        this.store = heartbeatStore;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int taskKind = this.kind;
        HeartbeatStore heartbeatStore = this.store;
        switch (taskKind) {
            case 0:
                // The lock is the store object, shared with the recording branch, so a record
                // cannot land between reading entries and flushing.
                synchronized (heartbeatStore) {
                    HeartbeatStorage heartbeatStorage = (HeartbeatStorage) heartbeatStore.storage.get();
                    ArrayList entries = heartbeatStorage.entries();
                    heartbeatStorage.flush();
                    JSONArray heartbeats = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartbeatEntry heartbeatEntry = (HeartbeatEntry) entries.get(i);
                        JSONObject entryJson = new JSONObject();
                        entryJson.put("agent", heartbeatEntry.agent);
                        // The entry's dates collection is wrapped as a JSON array inside each
                        // agent object.
                        entryJson.put("dates", new JSONArray(heartbeatEntry.dates));
                        heartbeats.put(entryJson);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeats);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flags 11 combine the Android Base64 flags NO_PADDING (1), NO_WRAP (2) and
                    // URL_SAFE (8), so the output is one unpadded, URL-safe line.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // The gzip stream writes into the Base64 stream, so the JSON is compressed
                        // first and the compressed bytes are then encoded.
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        } catch (Throwable writeFailure) {
                            try {
                                gzipOutputStream.close();
                            } catch (Throwable closeFailure) {
                                // A close error is attached to the write error, so the original
                                // cause is the one thrown.
                                writeFailure.addSuppressed(closeFailure);
                            }
                            throw writeFailure;
                        }
                        gzipOutputStream.close();
                    } catch (Throwable streamFailure) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable base64CloseFailure) {
                            streamFailure.addSuppressed(base64CloseFailure);
                        }
                        throw streamFailure;
                    }
                    base64OutputStream.close();
                    // Read only after both streams are closed, because the gzip trailer and the
                    // last Base64 block are written on close.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                synchronized (heartbeatStore) {
                    HeartbeatStorage heartbeatStorage = (HeartbeatStorage) heartbeatStore.storage.get();
                    long now = System.currentTimeMillis();
                    LibInfo libInfo = (LibInfo) heartbeatStore.settings.get();
                    EventDispatcher eventDispatcher = libInfo.dispatcher;
                    Set listeners;
                    // Reads the listener set under the dispatcher's own lock, the same lock taken
                    // again below.
                    synchronized (eventDispatcher.listeners) {
                        listeners = Collections.unmodifiableSet(eventDispatcher.listeners);
                    }
                    boolean empty = listeners.isEmpty();
                    String agent = libInfo.name;
                    if (!empty) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(agent);
                        builder.append(' ');
                        Set currentListeners;
                        synchronized (eventDispatcher.listeners) {
                            currentListeners = Collections.unmodifiableSet(eventDispatcher.listeners);
                        }
                        // Example: the name "core" with listeners gives "core " followed by
                        // LibInfo.joinEntries of that set. With no listeners, the agent is just
                        // "core".
                        builder.append(LibInfo.joinEntries(currentListeners));
                        agent = builder.toString();
                    }
                    // Stores the timestamp taken above against the final agent string, still under
                    // the store lock.
                    heartbeatStorage.record(now, agent);
                }
                return null;
        }
    }
}
