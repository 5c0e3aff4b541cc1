/*
 * Serves two interfaces that read the same two Object fields as different types, so an instance
 * works only through the interface its contents were built for.
 */
package app.http;

import app.queue.QueueHolder;
import app.queue.WorkQueue;
import app.sync.GuardedAction;
import app.work.WorkItem;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.l.p_2;

public final class j_2 implements p_2.a_2, GuardedAction {
	public final Object b;
	public final Object c;
	public final int a;

	public j_2(b_2.a_2 event, int value, Object data) {
		b = event;
		c = data;
		a = value;
	}

	@Override
	public final Object perform() {
		QueueHolder holder = (QueueHolder) this.b;
		WorkItem item = (WorkItem) this.c;
		// The stored value is passed on plus one, so a stored 2 reaches enqueue as 3.
		int next = a + 1;
		((WorkQueue) holder.queue).enqueue(item, next, false);
		return null;
	}

	@Override
	public final void invoke(Object listener) {
		// Here b must be a b_2.a_2 and c an ab_2, or the casts throw ClassCastException.
		a_2.e0((b_2.a_2) b, (ab_2) c, a, (b_2) listener);
	}
}
