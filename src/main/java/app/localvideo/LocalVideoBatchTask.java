/*
 * Wraps one batch write for an executor. call() runs run(), which opens a transaction on the
 * holder's database, passes the whole array to one of the holder's two adapters and commits, so
 * the videos are written together or not at all.
 */
package app.localvideo;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Runs the delete (mode 0) or update (any other mode) adapter
 * over several local videos inside a transaction.
 */

public final class LocalVideoBatchTask implements Callable {

	public final int mode;
	public final LocalVideo[] videos;
	public final ComponentContainer holder;

	public LocalVideoBatchTask(ComponentContainer holder, LocalVideo[] lv, int cmd) {
		
		this.mode = cmd;
		this.videos = lv;
		this.holder = holder;
		
	}
	
		public final Unit run() {
			
			Unit result;
			switch(this.mode) {
			
				// An empty array still opens and commits a transaction that changes nothing.
				case 0: {
					
					((RoomDatabase)this.holder.database).beginTransaction();

					// If handleMultiple throws, setTransactionSuccessful is skipped and
					// endTransaction in finally rolls the batch back; the exception then leaves
					// run().
					try {
						((EntityDeletionOrUpdateAdapter)this.holder.deleteAdapter).handleMultiple(this.videos);
						((RoomDatabase)this.holder.database).setTransactionSuccessful();
						result = Unit.INSTANCE;
					} finally {
						((RoomDatabase)this.holder.database).endTransaction();
					}
					
				} break;
				
				default: {
					
					((RoomDatabase)this.holder.database).beginTransaction();
		
					try {
						((EntityDeletionOrUpdateAdapter)this.holder.updateAdapter).handleMultiple(this.videos);
						((RoomDatabase)this.holder.database).setTransactionSuccessful();
						result = Unit.INSTANCE;
					} finally {
						((RoomDatabase)this.holder.database).endTransaction();
					}
					
				} break;
			
			}
			
			return result;
			
		}
	
		@Override
		public final Object call() {
			
			switch(this.mode) {
			case 0:
				return this.run();
			default:
				return this.run();
			}
			
		}
	
} // end nested class
