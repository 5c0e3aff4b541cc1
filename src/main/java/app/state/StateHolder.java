package app.state;

import app.detection.g_2;

import java.util.concurrent.atomic.AtomicReference;

import s8.b_2;

import v7.r_2;

/**
 * Holds a value in an {@link AtomicReference} and registers a callback
 * on the given source. The kind selects which callback is registered.
 */
public final class StateHolder {

/////////////////////////////////////////////////////////////////////////

	public final AtomicReference state;

/////////////////////////////////////////////////////////////////////////

	public StateHolder (b_2 src, int kind) {
		// Only kind 1 registers a g_2 built with 22; every other kind, including 0 and negatives,
		// uses 21.
		if (kind != 1) {
			// state is assigned before this is handed to the callback, so the callback never
			// observes it unset.
			state = new AtomicReference();
			g_2 callback = new g_2(this, 21);
			((r_2) src).a(callback);
			return;
		}
		state = new AtomicReference();
		g_2 callback = new g_2(this, 22);
		((r_2) src).a(callback);
	}

/////////////////////////////////////////////////////////////////////////

} // end state class
