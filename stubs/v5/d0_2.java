// Stand-in for an SDK source type, named by app.multiplex.MultiplexAdapter's dead role.
package v5;

public final class d0_2 {}
