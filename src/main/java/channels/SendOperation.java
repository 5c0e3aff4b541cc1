/*
 * Base for queued send records: value access, two-step resume, close handling, and an afterPerform
 * hook that does nothing by default.
 */
package channels;

public abstract class SendOperation extends kotlinx.coroutines.internal.i_2 {
    public abstract void complete();
    public abstract Object getPolledValue();
    public abstract void resumeClosed(ClosedMarker closed);
    public abstract kotlinx.coroutines.internal.t_2 tryResumeSend();
    public void afterPerform() {
    }
}
