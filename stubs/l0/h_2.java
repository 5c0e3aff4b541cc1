// Stand-in for androidx.core FontsContractCompat.FontInfo as app.multiplex.MultiplexAdapter's dead role reads it (c weight, d italic).
package l0;

public final class h_2 {
    public int c;
    public boolean d;
}
