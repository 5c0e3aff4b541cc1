package app.localvideo;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets the is_new flag of one local video to false inside a transaction.
 */

public final class MarkNotNew implements Callable {

	public final ComponentContainer database;
	public final boolean isNew;
	public final int videoId;

	/**
	 * isNew is fixed to false, so every instance clears the flag and binds 0.
	 */
	public MarkNotNew(ComponentContainer database, int videoId) {
		
		this.database = database;
		this.isNew = false; // always false
		this.videoId = videoId;
		
	}
	
		/** Runs call() where the caller (a media screen) is already inside a transaction. */
		public final Object run() {
			return call();
		}

		@Override
		public final Object call() {
			
			// bind the flag and the id to the shared update statement
			final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement)this.database.statement).acquire();
			// Index 1 gets the flag and index 2 the id, and this order must match the statement's
			// placeholders.
			_stmt.bindLong(1, (long) (this.isNew ? 1 : 0));
			_stmt.bindLong(2, this.videoId);

			((RoomDatabase)this.database.database).beginTransaction();
			// The finally block runs on success and on exception, so the statement taken above is
			// always passed back.
			try {
				_stmt.executeUpdateDelete();
				((RoomDatabase)this.database.database).setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				((RoomDatabase)this.database.database).endTransaction();
				((SharedSQLiteStatement)this.database.statement).release(_stmt);
			}
			
		}
	
} // end nested class
