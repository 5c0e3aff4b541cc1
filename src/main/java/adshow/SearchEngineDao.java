/*
 * Runs the search_engine table operations through Room. The constructor wires the insert adapter,
 * the delete-by-id and update adapters and the two shared delete statements to one database.
 * insertAll and findByCode hand their work to CoroutinesRoom.execute, which runs a callable
 * against that database for a coroutine caller. buildBatteryState and buildEvent each collect the
 * name of every unset required slot and throw once, listing them all.
 */
package adshow;

import android.os.CancellationSignal;

import com.drarelor.database.DownloadInfoDatabase;

import adapters.InsertAdapter;
import app.ads.DeviceState;

import java.util.Map;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import text.TextJoiner;
import transport.EventPayload;
import transport.TransportEvent;

// The fields also hold the properties used by the device-state and event builders below.
public final class SearchEngineDao {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object deleteByCodeStatement;
    public Object deleteAllStatement;

    public SearchEngineDao(DownloadInfoDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 11);
        this.deleteAdapter = new SearchEngineMutationAdapter(database, 0);
        this.updateAdapter = new SearchEngineMutationAdapter(database, 1);
        this.deleteByCodeStatement = new SearchEngineDeleteStatement(database, 0);
        this.deleteAllStatement = new SearchEngineDeleteStatement(database, 1);
    }

    /**
     * Each null slot appends a space-prefixed name to missing, so an empty string means every
     * checked slot is set; with only ramUsed and diskUsed null the message reads "Missing required
     * properties: ramUsed diskUsed". The database slot, cast to Double, is passed on without a
     * check.
     */
    public final DeviceState buildBatteryState() {
        String missing = "";
        if (((Integer) this.insertAdapter) == null) {
            missing = " batteryVelocity";
        }
        if (((Boolean) this.deleteAdapter) == null) {
            missing += " proximityOn";
        }
        if (((Integer) this.updateAdapter) == null) {
            missing = TextJoiner.concat(missing, " orientation");
        }
        if (((Long) this.deleteByCodeStatement) == null) {
            missing = TextJoiner.concat(missing, " ramUsed");
        }
        if (((Long) this.deleteAllStatement) == null) {
            missing = TextJoiner.concat(missing, " diskUsed");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new DeviceState((Double) this.database, (Integer) this.insertAdapter, (Boolean) this.deleteAdapter, (Integer) this.updateAdapter, (Long) this.deleteByCodeStatement, (Long) this.deleteAllStatement);
    }

    /**
     * Same pattern for transport events; the insertAdapter slot, cast to Integer, is passed
     * through unchecked, so only the other five slots are required.
     */
    public final TransportEvent buildEvent() {
        String missing = "";
        if (((String) this.database) == null) {
            missing = " transportName";
        }
        if (((EventPayload) this.deleteAdapter) == null) {
            missing += " encodedPayload";
        }
        if (((Long) this.updateAdapter) == null) {
            missing = TextJoiner.concat(missing, " eventMillis");
        }
        if (((Long) this.deleteByCodeStatement) == null) {
            missing = TextJoiner.concat(missing, " uptimeMillis");
        }
        if (((Map) this.deleteAllStatement) == null) {
            missing = TextJoiner.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TransportEvent((String) this.database, (Integer) this.insertAdapter, (EventPayload) this.deleteAdapter, (Long) this.updateAdapter, (Long) this.deleteByCodeStatement, (Map) this.deleteAllStatement);
    }

    /**
     * Throws instead of returning null, so putAutoMetadata fails with IllegalStateException until
     * a map sits in the deleteAllStatement slot.
     */
    public final Map getAutoMetadata() {
        Map map = (Map) this.deleteAllStatement;
        if (map != null) {
            return map;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    public final void putAutoMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    public final Object insertAll(SearchEngine searchEngine, Continuation<? super Unit> continuation) {
        // Wraps the single entity in a one-element array and passes true as inTransaction, so the
        // write runs inside a Room transaction; the Object result follows the Kotlin suspend
        // convention of returning either the value or a suspension marker.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new com.airbnb.lottie.f_2(this, 17, new SearchEngine[]{searchEngine}), continuation);
    }

    public final Object findByCode(String code, Continuation<? super SearchEngine> continuation) {
        // The query declares one argument, bound at index 1 below; SearchEngineQuery kind 2 reads
        // only the first matching row, yields null on no match and releases this statement when
        // done.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_engine WHERE code=?", 1);
        statement.bindString(1, code);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new SearchEngineQuery(this, statement, 2), continuation);
    }

    /**
     * Both setters throw NullPointerException on null and overwrite a slot the constructor filled
     * with an adapter.
     */
    public final void setEncodedPayload(EventPayload encoding) {
        if (encoding == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.deleteAdapter = encoding;
    }

    public final void setTransportName(String name) {
        if (name == null) {
            throw new NullPointerException("Null transportName");
        }
        this.database = name;
    }
}
