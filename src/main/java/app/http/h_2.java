/*
 * Captures an event, a v_2 item and a c.h_2 result, and on invoke passes them, with the listener
 * cast to b_2, to a_2.l when a is 0 and to a_2.G otherwise.
 */
package app.http;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

public final class h_2 implements p_2.a_2 {
	public final int a;
	public final b_2.a_2 b;
	public final v_2 c;
	public final com.applovin.exoplayer2.c.h_2 d;

	public h_2(b_2.a_2 event, v_2 item, com.applovin.exoplayer2.c.h_2 result, int id) {
		a = id;
		b = event;
		c = item;
		d = result;
	}

	@Override
	public final void invoke(Object listener) {
		// The locals c and d shadow the fields but hold the same values.
		int kind = a;
		v_2 c = this.c;
		b_2.a_2 event = b;
		com.applovin.exoplayer2.c.h_2 d = this.d;
		switch (kind) {
			case 0:
				a_2.l(event, c, d, (b_2) listener);
				return;
			default:
				a_2.G(event, c, d, (b_2) listener);
				return;
		}
	}
}
