// Stand-in for an SDK collection, built by app.multiplex.MultiplexAdapter's dead role.
package b4;

public final class a_2 {}
