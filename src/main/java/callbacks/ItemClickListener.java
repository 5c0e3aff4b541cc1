package callbacks;

/** A list row callback that receives the row's position (Kotlin (Int) -> Unit). */
public interface ItemClickListener {
    void invoke(int position);
}
