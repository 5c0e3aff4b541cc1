/*
 * Builds a table indexed by r_2 ordinal where ON_START maps to 1, ON_STOP to 2 and all other
 * constants to 0.
 */
package app.lifecycle;

import androidx.lifecycle.r_2;

/**
 * Maps lifecycle event ordinals to switch case numbers.
 */
public abstract class LifecycleStateSwitchMap {
	public static final int[] $SwitchMap$androidx$lifecycle$r_2;

	static {
		int[] cases = new int[r_2.values().length];
		// A constant missing at runtime leaves its slot 0 rather than failing initialization.
		try {
			cases[r_2.ON_START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			cases[r_2.ON_STOP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$androidx$lifecycle$r_2 = cases;
	}
}
