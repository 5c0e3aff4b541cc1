/*
 * Captures an event, an int and two longs, and on invoke passes them, with the listener cast to
 * b_2, to a static method of a_2.
 */
package app.http;

import com.applovin.exoplayer2.l.p_2;

public final class f_2 implements p_2.a_2 {
	public final int a;
	public final b_2.a_2 b;
	public final int c;
	public final long d;
	public final long n;

	public f_2(b_2.a_2 event, int value, long first, long second, int id) {
		a = id;
		b = event;
		c = value;
		d = first;
		n = second;
	}

	@Override
	public final void invoke(Object listener) {
		// An id of 0 selects E; every other id selects b0.
		switch (a) {
			case 0:
				a_2.E(b, c, d, n, (b_2) listener);
				return;
			default:
				a_2.b0(b, c, d, n, (b_2) listener);
				return;
		}
	}
}
