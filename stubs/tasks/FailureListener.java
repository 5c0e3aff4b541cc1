// Stand-in for Google Play services Tasks' OnFailureListener, named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
