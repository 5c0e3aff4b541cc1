/*
 * Gives Room access to the local_video_form table when built from the database. It offers a flow
 * of every row that re-queries after each change to the table, and a batch insert inside one
 * transaction. The adapters and the statement are created only by the database constructor. The
 * view constructor leaves database and every adapter null, and sets only the seven view fields.
 */
package app.localvideo;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.drarelor.database.DownloadInfoDatabase;

import app.room.coroutines.m0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Two roles under one name. Built with the database it is the DAO of local_video_form (the media
 * library); built with seven views it is the download page's view binding (fragment_download).
 */
public final class ComponentContainer {
    public RoomDatabase database;
    public EntityInsertionAdapter insertAdapter;
    public LocalVideoDeleteOrUpdateAdapter deleteAdapter;
    public LocalVideoDeleteOrUpdateAdapter updateAdapter;
    /** Kind 1: UPDATE local_video_form SET is_new=? WHERE id=? (MarkNotNew). */
    public LocalVideoStatement statement;

    public Object root;
    public Object adContainer;
    public Object rightButton;
    public Object giftButton;
    public Object recyclerView;
    public Object toolBar;
    public Object emptyText;

    public ComponentContainer(DownloadInfoDatabase db) {
        this.database = db;
        this.insertAdapter = new adapters.InsertAdapter(this, db, 14);
        this.deleteAdapter = new LocalVideoDeleteOrUpdateAdapter(db, 0);
        this.updateAdapter = new LocalVideoDeleteOrUpdateAdapter(db, 1);
        this.statement = new LocalVideoStatement(db, 1);
    }

    public ComponentContainer(Object root, Object adContainer, Object rightButton, Object giftButton, Object recyclerView, Object toolBar, Object emptyText) {
        this.root = root;
        this.adContainer = adContainer;
        this.rightButton = rightButton;
        this.giftButton = giftButton;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.emptyText = emptyText;
    }

    /** Every stored video, again after each change of local_video_form. */
    public final Flow observeAll() {
        // Room re-runs the query each time local_video_form is invalidated. The false argument
        // means the read is not wrapped in a transaction, and the acquired query has zero bind
        // arguments.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"local_video_form"}, new LocalVideoQuery(this, m0_2.b(0, "SELECT * FROM local_video_form"), 1));
    }

    /**
     * Returns the same flow as observeAll under a second name.
     */
    public final Flow observeMedia() {
        return observeAll();
    }

    public final Object insert(LocalVideo[] videos, Continuation<? super Unit> continuation) {
        // True asks Room to run the block as a transaction. It suspends until the insert finishes,
        // and the explicit transaction makes the whole array go in together or not at all.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                this.insertAdapter.insert(videos);
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Runs even when insert throws. Because setTransactionSuccessful was then skipped,
                // endTransaction rolls the partial batch back.
                this.database.endTransaction();
            }
        }, continuation);
    }
}
