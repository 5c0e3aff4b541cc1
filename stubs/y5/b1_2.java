// Stand-in for the gms measurement persisted state, named by app.multiplex.MultiplexAdapter's dead session role.
package y5;

public final class b1_2 {
    public final Flag v = new Flag();
    public final Value D = new Value();
    public final Value E = new Value();
    public final Text U = new Text();

    public static final class Flag {
        private boolean value;

        public void a(boolean value) { this.value = value; }

        public boolean b() { return value; }
    }

    public static final class Value {
        public void b(long value) {}
    }

    public static final class Text {
        public String g() { return null; }
    }

    public boolean A(long time) { return false; }
}
