/*
 * Queued record of a suspended receiver that expects a ChannelResult. Because receiveMode is fixed
 * at 1, a delivered value is wrapped in ChannelResult, and a close is reported as a ChannelResult
 * around a UrlCacheJob that carries the close cause, which may be null. Delivery takes two steps:
 * tryResumeReceive claims the continuation and completeResumeReceive dispatches it.
 */
package channels;

import com.google.android.play.core.assetpacks.o0_2;

import app.download2.Failures;

import core.AppContextHolder;
import core.CancellableContinuation;
import core.CancellableContinuationImpl;

import functions.ItemClickListener;

public class ReceiveElement extends ReceiveNode {
    public final CancellableContinuation cont;
    public final int receiveMode = 1;

    public ReceiveElement(CancellableContinuationImpl cont) {
        this.cont = cont;
    }

    @Override
    public final void completeResumeReceive(Object token) {
        CancellableContinuationImpl cont = (CancellableContinuationImpl) this.cont;
        cont.dispatchResume(cont.resumeMode);
    }

    @Override
    public final kotlinx.coroutines.internal.t_2 tryResumeReceive(Object value) {
        Object obj = value;
        if (this.receiveMode == 1) {
            obj = new ChannelResult(value);
        }
        // Built from the raw value rather than the wrapper, so a subclass's undelivered handler
        // receives the element itself.
        ItemClickListener onUndeliveredElement = createOnUndelivered(value);
        if (((CancellableContinuationImpl) this.cont).tryResume(obj, null, onUndeliveredElement) == null) {
            return null;
        }
        // Null means the continuation refused the resume; the token means completeResumeReceive
        // should follow.
        return o0_2.w;
    }

    @Override
    public final String toString() {
        return "ReceiveElement@" + AppContextHolder.hexAddress(this) + "[receiveMode=" + this.receiveMode + "]";
    }

    @Override
    public final void resumeReceiveClosed(ClosedMarker closed) {
        if (this.receiveMode == 1) {
            ChannelResult channelResult = new ChannelResult(new UrlCacheJob(closed.closeCause));
            ((CancellableContinuationImpl) this.cont).resumeWith(channelResult);
            return;
        }
        ((CancellableContinuationImpl) this.cont).resumeWith(Failures.createFailure(closed.receiveException()));
    }
}
