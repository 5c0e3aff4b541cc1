/*
 * Receiver variant whose resumes carry an UndeliveredElementCallback built from the given handler,
 * the offered value and the continuation's context.
 */
package channels;

import callbacks.UndeliveredElementCallback;

import core.CancellableContinuationImpl;

import functions.ItemClickListener;

public final class ReceiveElementWithUndelivered extends ReceiveElement {
    public final ItemClickListener onUndelivered;

    public ReceiveElementWithUndelivered(CancellableContinuationImpl cont, ItemClickListener onUndelivered) {
        super(cont);
        this.onUndelivered = onUndelivered;
    }

    @Override
    public final ItemClickListener createOnUndelivered(Object value) {
        return new UndeliveredElementCallback(this.onUndelivered, value, ((CancellableContinuationImpl) this.cont).context, 1);
    }
}
