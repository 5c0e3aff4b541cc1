// Stand-in for an SDK progress event (count a, b() allowed), named by app.multiplex.MultiplexAdapter's dead role.
package j7;

import java.util.ArrayList;

public final class f_2 {
    public int a;

    public boolean b() { return true; }

    public static f_2 a(int count, int state, int error, long done, long total, Object source, ArrayList parts) {
        f_2 event = new f_2();
        event.a = count;
        return event;
    }
}
