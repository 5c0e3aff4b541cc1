// Stand-in for the gms measurement script interpreter named by ScopedStore's dead kinds 12 and 13: every value
// evaluates to itself.
package script;

import app.core.ScopedStore;

import com.google.android.gms.internal.measurement.n_2;

public final class Evaluator {
    public Evaluator(int kind) {}

    public n_2 evaluate(ScopedStore scope, n_2 value) { return value; }
}
