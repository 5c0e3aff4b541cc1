// Stand-in for Google Play services Tasks' listener queue of a task (R8 placed it in Glide's package),
// named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt.
package com.bumptech.glide.manager;

import tasks.ListenerEntry;

public class r_2 {
    public void m(ListenerEntry entry) {}
}
