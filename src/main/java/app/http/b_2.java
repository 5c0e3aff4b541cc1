/*
 * Declares a listener interface whose callbacks all default to empty bodies, so an implementor
 * overrides only the ones it needs and every other call does nothing. Every callback except a(an,
 * b_3) takes an a_2 first: an immutable ten-field snapshot that equals and hashCode compare by
 * value. b_3 pairs a key source gH with a SparseArray of a_2 holding exactly the keys gH lists.
 * The overloads reuse the names a to h and differ only in parameter types, so a caller selects one
 * by its argument list.
 */
package app.http;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {
	@Deprecated
	default void a(a_2 event) {
	}

	@Deprecated
	default void b(a_2 event) {
	}

	@Deprecated
	default void c(a_2 event) {
	}

	default void d(a_2 event) {
	}

	default void e(a_2 event) {
	}

	default void f(a_2 event) {
	}

	default void a(a_2 event, float value) {
	}

	default void b(a_2 event, int value) {
	}

	default void c(a_2 event, int value) {
	}

	@Deprecated
	default void d(a_2 event, int value) {
	}

	default void e(a_2 event, int value) {
	}

	default void f(a_2 event, int value) {
	}

	default void a(a_2 event, int value) {
	}

	default void b(a_2 event, int value, long first, long second) {
	}

	default void c(a_2 event, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void d(a_2 event, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void e(a_2 event, boolean flag) {
	}

	default void a(a_2 event, int first, int second) {
	}

	@Deprecated
	default void b(a_2 event, int value, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void c(a_2 event, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m_2 data) {
	}

	default void d(a_2 event, Exception error) {
	}

	@Deprecated
	default void a(a_2 event, int first, int second, int third, float value) {
	}

	default void b(a_2 event, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void c(a_2 event, Exception error) {
	}

	@Deprecated
	default void d(a_2 event, boolean flag) {
	}

	default void a(a_2 event, int value, long time) {
	}

	default void b(a_2 event, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m_2 data) {
	}

	default void c(a_2 event, boolean flag) {
	}

	default void a(a_2 event, int value, long first, long second) {
	}

	@Deprecated
	default void b(a_2 event, v_2 item) {
	}

	@Deprecated
	default void a(a_2 event, int value, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void b(a_2 event, v_2 item, com.applovin.exoplayer2.c.h_2 result) {
	}

	@Deprecated
	default void a(a_2 event, int value, v_2 item) {
	}

	default void b(a_2 event, Exception error) {
	}

	@Deprecated
	default void a(a_2 event, int value, String name, long time) {
	}

	default void b(a_2 event, String name) {
	}

	default void a(a_2 event, long time) {
	}

	@Deprecated
	default void b(a_2 event, String name, long time) {
	}

	default void a(a_2 event, long time, int value) {
	}

	default void b(a_2 event, String name, long first, long second) {
	}

	default void a(a_2 event, ab_2 item, int value) {
	}

	default void b(a_2 event, boolean flag) {
	}

	default void a(a_2 event, ac_2 value) {
	}

	default void b(a_2 event, boolean flag, int value) {
	}

	default void a(a_2 event, ak value) {
	}

	default void a(a_2 event, am value) {
	}

	default void a(a_2 event, an.a_2 value) {
	}

	default void a(a_2 event, an.e_2 first, an.e_2 second, int value) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.c.e_2 data) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.g.a_2 value) {
	}

	default void a(a_2 event, ad first, com.applovin.exoplayer2.j.h_2 second) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m_2 data) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m_2 data, IOException error, boolean flag) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.h.m_2 data) {
	}

	default void a(a_2 event, com.applovin.exoplayer2.m.o_2 value) {
	}

	@Deprecated
	default void a(a_2 event, v_2 item) {
	}

	default void a(a_2 event, v_2 item, com.applovin.exoplayer2.c.h_2 result) {
	}

	default void a(a_2 event, Exception error) {
	}

	default void a(a_2 event, Object value, long time) {
	}

	default void a(a_2 event, String name) {
	}

	@Deprecated
	default void a(a_2 event, String name, long time) {
	}

	default void a(a_2 event, String name, long first, long second) {
	}

	default void a(a_2 event, boolean flag) {
	}

	@Deprecated
	default void a(a_2 event, boolean flag, int value) {
	}

	/**
	 * The only callback whose first argument is not an a_2; it receives the source an and a b_3
	 * holding the a_2 snapshots for the keys its gH lists.
	 */
	default void a(an source, b_3 events) {
	}

	default void g(a_2 event) {
	}

	default void h(a_2 event) {
	}

	/**
	 * All ten fields are final and public and are set once by the constructor without checks, so
	 * null references are stored as given.
	 */
	final class a_2 {
		public final long ji;
		public final ba_2 ci;
		public final int cN;
		public final p_2.a_2 jj;
		public final long jk;
		public final ba_2 jl;
		public final int jm;
		public final p_2.a_2 jn;
		public final long jo;
		public final long jp;

		public a_2(long ji, ba_2 ci, int cN, p_2.a_2 jj, long jk, ba_2 jl, int jm, p_2.a_2 jn, long jo, long jp) {
			this.ji = ji;
			this.ci = ci;
			this.cN = cN;
			this.jj = jj;
			this.jk = jk;
			this.jl = jl;
			this.jm = jm;
			this.jn = jn;
			this.jo = jo;
			this.jp = jp;
		}

		@Override
		public boolean equals(Object o) {
			// result is never reassigned, so the ternary below yields true only when all ten
			// fields match and false as soon as any one differs.
			boolean result = true;
			if (this == o) {
				return true;
			}
			if (o != null) {
				Class type = o.getClass();
				// An exact class match rejects objects of any other type; because a_2 is final
				// this behaves like an instanceof test.
				if (a_2.class == type) {
					a_2 other = (a_2) o;
					// The six primitive fields are compared first with != and the four references
					// last with Objects.equal, so a cheap mismatch short-circuits before any
					// object comparison.
					return ji != other.ji || cN != other.cN || jk != other.jk || jm != other.jm || jo != other.jo || jp != other.jp
						|| !Objects.equal(ci, other.ci) || !Objects.equal(jj, other.jj) || !Objects.equal(jl, other.jl)
						|| !Objects.equal(jn, other.jn) ? false : result;
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Hashes the same ten fields that equals compares, with primitives boxed by valueOf,
			// so two equal a_2 also hash equally.
			return Objects.hashCode(Long.valueOf(ji), ci, Integer.valueOf(cN), jj, Long.valueOf(jk), jl,
				Integer.valueOf(jm), jn, Long.valueOf(jo), Long.valueOf(jp));
		}
	}

	final class b_3 {
		private final com.applovin.exoplayer2.l.m_2 gH;
		private final SparseArray<a_2> ja;

		public b_3(com.applovin.exoplayer2.l.m_2 gH, SparseArray<a_2> array) {
			this.gH = gH;
			// The copy is sized to gH.size() and gets one entry per index of gH, so entries in
			// array under keys gH does not list are dropped.
			SparseArray<a_2> filtered = new SparseArray<>(gH.size());
			for (int i = 0; i < gH.size(); i++) {
				// SparseArray.append is fastest when keys arrive in increasing order and otherwise
				// behaves like put, so the resulting mapping is the same either way.
				int key = gH.fn(i);
				filtered.append(key, com.applovin.exoplayer2.l.a_2.checkNotNull(array.get(key)));
			}
			// ja holds the new copy rather than array itself, so later changes the caller makes to
			// array do not reach this b_3.
			ja = filtered;
		}
	}
}
