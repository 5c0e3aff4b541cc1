package app.localvideo;

import java.util.concurrent.Callable;

import mb.h_2;

import app.room.coroutines.i0_2;
import app.room.coroutines.l_2;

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
	
		/**
		 * Mode 0 goes through deleteAdapter and every other mode through updateAdapter. Both run
		 * between the same calls on database, with the closing call in finally.
		 */
		public final h_2 run() {
			
			h_2 result;
			switch(this.mode) {
			
				case 0: {
					
					((i0_2)this.holder.database).c();

					try {
						((l_2)this.holder.deleteAdapter).h(this.videos);
						((i0_2)this.holder.database).n();
						// This is set only after both calls return. An exception skips it and
						// propagates once the finally block has run.
						result = h_2.a;
					} finally {
						((i0_2)this.holder.database).j();
					}
					
				} break;
				
				default: {
					
					((i0_2)this.holder.database).c();
		
					try {
						((l_2)this.holder.updateAdapter).f(this.videos);
						((i0_2)this.holder.database).n();
						result = h_2.a;
					} finally {
						((i0_2)this.holder.database).j();
					}
					
				} break;
			
			}
			
			return result;
			
		}
	
		@Override
		public final Object call() {
			
			// Both branches call run, which does the mode split itself.
			switch(this.mode) {
			case 0:
				return this.run();
			default:
				return this.run();
			}
			
		}
	
} // end nested class
