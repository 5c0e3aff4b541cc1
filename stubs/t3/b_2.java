// Stand-in for Glide's TranscoderRegistry entry (a from class, b to class), named by app.multiplex.MultiplexAdapter's dead role.
package t3;

public final class b_2 {
    public Class a;
    public Class b;
}
