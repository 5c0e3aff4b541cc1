/*
 * Receive-side contract: a two-step resume with a value, plus polling a value.
 */
package channels;

public interface ReceiveIteratorOps {
    kotlinx.coroutines.internal.t_2 tryResumeReceive(Object obj);
    void completeResumeReceive(Object obj);
    Object pollValue();
}
