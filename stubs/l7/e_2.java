// Stand-in for an SDK event transformer interface, implemented by app.multiplex.MultiplexAdapter's dead role.
package l7;

import j7.f_2;

public interface e_2 {
    f_2 h(f_2 event);
}
