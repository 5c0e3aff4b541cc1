/*
 * Either an insets listener that sets left and right margins from the insets plus two stored
 * offsets, or an event that forwards an a_2 and both ints to a_2.z.
 */
package app.http;

import android.view.View;
import android.view.ViewGroup;

import app.view.InsetsListener;
import app.view.ViewInsets;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.search.SearchView;

public final class s_2 implements p_2.a_2, InsetsListener {
	public final Object c;
	public final int a;
	public final int b;

	public s_2(Object target, int first, int second) {
		c = target;
		a = first;
		b = second;
	}

	@Override
	public final ViewInsets onApplyInsets(View view, ViewInsets insets) {
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.c;
		int unused = SearchView.d0;
		// For example, a left inset of 24 with a of 16 gives a leftMargin of 40; the insets are
		// returned unchanged.
		marginLayoutParams.leftMargin = insets.leftInset() + a;
		marginLayoutParams.rightMargin = insets.rightInset() + b;
		return insets;
	}

	@Override
	public final void invoke(Object listener) {
		b_2.a_2 event = (b_2.a_2) this.c;
		int b = this.b;
		b_2 target = (b_2) listener;
		a_2.z(event, a, b, target);
	}
}
