// Stand-in for the gms measurement on-event listener, named by app.multiplex.MultiplexAdapter's dead role.
package r7;

public interface b_2 {}
