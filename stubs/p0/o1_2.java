// Stand-in for an androidx.core WindowInsetsCompat builder implementation, built by app.multiplex.MultiplexAdapter's dead role.
package p0;

public final class o1_2 {}
