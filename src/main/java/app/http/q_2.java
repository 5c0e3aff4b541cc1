/*
 * Acts either as a view command that moves a SideSheetBehavior to a requested state, or as an
 * event that forwards an a_2 and an int to one of five static a_2 methods chosen by a.
 */
package app.http;

import android.view.View;
import android.view.ViewParent;

import app.command.ViewCommand;
import app.runner.BehaviorRunnable;
import app.text.TextJoiner;
import app.view.ViewChecks;
import app.view.ViewRegistry;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class q_2 implements p_2.a_2, ViewCommand {
	public final int a;
	public final Object b;
	public final int c;

	public q_2(Object target, int value, int id) {
		a = id;
		b = target;
		c = value;
	}

	@Override
	public final boolean perform(View view) {
		SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.b;
		// Throws NullPointerException at once if b is null.
		sideSheetBehavior.getClass();
		int state = this.c;
		// States 1 and 2 are refused; any other state is applied directly when no live sheet view
		// is referenced, and otherwise through a BehaviorRunnable.
		if (state != 1 && state != 2) {
			Reference reference = sideSheetBehavior.n;
			if (reference == null || reference.get() == null) {
				sideSheetBehavior.s(state);
			} else {
				View sheetView = (View) sideSheetBehavior.n.get();
				BehaviorRunnable runnable = new BehaviorRunnable(sideSheetBehavior, state, 5);
				ViewParent parent = sheetView.getParent();
				boolean postLater = false;
				// The runnable is posted to the sheet view only when its parent has a layout
				// pending and ViewChecks.isReady accepts the view; in every other case it runs
				// immediately.
				if (parent != null && parent.isLayoutRequested()) {
					WeakHashMap registry = ViewRegistry.registry;
					postLater = ViewChecks.isReady(sheetView);
				}
				if (postLater) {
					sheetView.post(runnable);
				} else {
					runnable.run();
				}
			}
			return true;
		}
		// For state 1 the message names DRAGGING, for state 2 SETTLING.
		throw new IllegalArgumentException(TextJoiner.join(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
	}

	@Override
	public final void invoke(Object listener) {
		int a = this.a;
		int c = this.c;
		Object b = this.b;
		// Values 0 to 3 select n, T, x and a0; any other value selects Y.
		switch (a) {
			case 0:
				a_2.n((b_2.a_2) b, c, (b_2) listener);
				return;
			case 1:
				a_2.T((b_2.a_2) b, c, (b_2) listener);
				return;
			case 2:
				a_2.x((b_2.a_2) b, c, (b_2) listener);
				return;
			case 3:
				a_2.a0((b_2.a_2) b, c, (b_2) listener);
				return;
			default:
				a_2.Y((b_2.a_2) b, c, (b_2) listener);
				return;
		}
	}
}
