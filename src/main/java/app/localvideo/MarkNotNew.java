package app.localvideo;

import java.util.concurrent.Callable;

import mb.h_2;

import app.room.coroutines.i0_2;
import app.room.coroutines.o0_2;

import r1.g_2;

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
	
		@Override
		public final Object call() {
			
			// bind the flag and the id to the shared update statement
			final g_2 _stmt = ((o0_2)this.database.statement).a();
			// Index 1 gets the flag and index 2 the id, and this order must match the statement's
			// placeholders.
			_stmt.U(1, (long) (this.isNew ? 1 : 0));
			_stmt.U(2, this.videoId);

			((i0_2)this.database.database).c();
			// The finally block runs on success and on exception, so the statement taken above is
			// always passed back.
			try {
				_stmt.y();
				((i0_2)this.database.database).n();
				return h_2.a;
			} finally {
				((i0_2)this.database.database).j();
				((o0_2)this.database.statement).c(_stmt);
			}
			
		}
	
} // end nested class
