/*
 * Receiver queued by ChannelIterator.hasNextSuspend to answer a suspended hasNext.
 * tryResumeReceive claims the continuation with TRUE. completeResumeReceive then stores the object
 * it is given in the iterator's result slot before dispatching, so that next() can return it. On
 * close, the iterator resumes with false, or with the receive exception when there was a cause.
 */
package channels;

import com.google.android.play.core.assetpacks.o0_2;

import callbacks.UndeliveredElementCallback;

import core.AppContextHolder;
import core.CancellableContinuation;
import core.CancellableContinuationImpl;
import core.CompletedExceptionally;

import functions.ItemClickListener;

public final class ReceiveHasNextElement extends ReceiveNode {
    public final ChannelIterator iterator;
    public final CancellableContinuation cont;

    public ReceiveHasNextElement(ChannelIterator iterator, CancellableContinuationImpl cont) {
        this.iterator = iterator;
        this.cont = cont;
    }

    @Override
    public final void completeResumeReceive(Object token) {
        // Must come before the dispatch, because the resumed coroutine may call next() at once and
        // read this slot.
        this.iterator.result = token;
        CancellableContinuationImpl cont = (CancellableContinuationImpl) this.cont;
        cont.dispatchResume(cont.resumeMode);
    }

    @Override
    public final kotlinx.coroutines.internal.t_2 tryResumeReceive(Object value) {
        Boolean result = Boolean.TRUE;
        ItemClickListener onUndeliveredElement = createOnUndelivered(value);
        if (((CancellableContinuationImpl) this.cont).tryResume(result, null, onUndeliveredElement) == null) {
            return null;
        }
        return o0_2.w;
    }

    @Override
    public final ItemClickListener createOnUndelivered(Object obj) {
        AbstractChannel channel = this.iterator.channel;
        ItemClickListener onUndelivered = channel.onUndeliveredElement;
        // Null when the channel has no undelivered-element handler.
        return onUndelivered != null ? new UndeliveredElementCallback(onUndelivered, obj, ((CancellableContinuationImpl) this.cont).context, 1) : null;
    }

    @Override
    public final String toString() {
        return "ReceiveHasNext@" + AppContextHolder.hexAddress(this);
    }

    @Override
    public final void resumeReceiveClosed(ClosedMarker closed) {
        // A close cause becomes an exceptional completion, so the suspended hasNext throws instead
        // of returning false.
        kotlinx.coroutines.internal.t_2 token = closed.closeCause == null ? ((CancellableContinuationImpl) this.cont).tryResume(Boolean.FALSE, null, null) : ((CancellableContinuationImpl) this.cont).tryResume(new CompletedExceptionally(closed.receiveException(), false), null, null);
        if (token != null) {
            // The closed marker is stored only after the claim succeeded, so a cancelled waiter
            // leaves the slot untouched; a later next() then throws on this marker.
            this.iterator.result = closed;
            CancellableContinuationImpl cont = (CancellableContinuationImpl) this.cont;
            cont.dispatchResume(cont.resumeMode);
        }
    }
}
