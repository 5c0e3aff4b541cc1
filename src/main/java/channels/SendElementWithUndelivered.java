/*
 * Suspended-sender record that also holds an undelivered-element handler. Its t() runs
 * afterPerform only when the inherited t() returns true. afterPerform passes the handler, the
 * element and the continuation's context to CoroutineHelpers.callUndeliveredElement.
 */
package channels;

import core.CancellableContinuationImpl;

import functions.ItemClickListener;

import helpers.CoroutineHelpers;

public final class SendElementWithUndelivered extends ElementSend {
    public final ItemClickListener onUndelivered;

    public SendElementWithUndelivered(Object element, CancellableContinuationImpl cont, ItemClickListener onUndelivered) {
        super(element, cont);
        this.onUndelivered = onUndelivered;
    }

    @Override
    public final void afterPerform() {
        CoroutineHelpers.callUndeliveredElement(this.onUndelivered, this.element, ((CancellableContinuationImpl) this.cont).context);
    }

    @Override
    public final boolean t() {
        if (!super.t()) return false;
        afterPerform();
        return true;
    }
}
