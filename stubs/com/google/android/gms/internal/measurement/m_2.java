// Stand-in for a gms measurement function value named by ScopedStore's dead kind 13.
package com.google.android.gms.internal.measurement;

public final class m_2 implements n_2 {}
