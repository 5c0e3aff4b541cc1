/*
 * Queued record of a suspended sender: the element and the continuation to wake. Resuming takes
 * two steps. tryResumeSend claims the continuation with Unit and returns the o0_2.w token, or
 * returns null when tryResume refuses. Only after a token has been returned does complete dispatch
 * the resume.
 */
package channels;

import com.google.android.play.core.assetpacks.o0_2;

import app.download2.Failures;

import core.AppContextHolder;
import core.CancellableContinuation;
import core.CancellableContinuationImpl;

import runtime.FailureMarker;
import runtime.Unit;

public class ElementSend extends SendOperation {
    public final Object element;
    public final CancellableContinuation cont;

    public ElementSend(Object element, CancellableContinuationImpl cont) {
        this.element = element;
        this.cont = cont;
    }

    @Override
    public final Object getPolledValue() {
        return this.element;
    }

    @Override
    public final void complete() {
        CancellableContinuationImpl cont = (CancellableContinuationImpl) this.cont;
        // Must follow a successful tryResumeSend; it dispatches using the continuation's own
        // resume mode.
        cont.dispatchResume(cont.resumeMode);
    }

    @Override
    public final kotlinx.coroutines.internal.t_2 tryResumeSend() {
        Unit _result = Unit.INSTANCE;
        if (((CancellableContinuationImpl) this.cont).tryResume(_result, null, null) == null) {
            return null;
        }
        return o0_2.w;
    }

    @Override
    public final void resumeClosed(ClosedMarker closed) {
        FailureMarker failure;
        Throwable th = closed.closeCause;
        // A channel closed without a cause still fails the sender, in that case with a
        // ClosedSendException.
        if (th == null) {
            th = new ClosedSendException();
        }
        failure = Failures.createFailure(th);
        ((CancellableContinuationImpl) cont).resumeWith(failure);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + AppContextHolder.hexAddress(this) + "(" + this.element + ")";
    }
}
