// Stand-in for Google Play services Tasks' OnSuccessListener, named only by the dead helper a (Tasks.await) of com/bumptech/glide/c_2.kt.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
