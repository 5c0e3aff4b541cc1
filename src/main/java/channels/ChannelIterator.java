/*
 * Iterates over a channel's received elements through a one-slot cache in result, which holds
 * NO_VALUE when empty. hasNext fills the slot by polling the channel, or else suspends after
 * queuing a ReceiveHasNextElement, whose completion later stores the element into the slot. next
 * hands out the slot's content and clears it. Calls must alternate: each next needs a preceding
 * hasNext that returned true.
 */
package channels;

import com.google.android.gms.internal.measurement.h3_2;

import app.coroutine.SuspendLambda;
import app.download2.Failures;

import callbacks.UndeliveredElementCallback;

import core.CancellableContinuationImpl;

import functions.ItemClickListener;

import helpers.CoroutineHelpers;

import kotlinx.coroutines.internal.s_2;

import util.TextUtil;

public final class ChannelIterator {
    public Object result = TextUtil.NO_VALUE;
    public final AbstractChannel channel;

    public ChannelIterator(AbstractChannel channel) {
        this.channel = channel;
    }

    public final Object hasNext(SuspendLambda frame) {
        Object value = this.result;
        kotlinx.coroutines.internal.t_2 token2 = TextUtil.NO_VALUE;
        // A cached element or closed marker from an earlier hasNext is answered again without
        // polling.
        if (value != token2) {
            return Boolean.valueOf(hasElement(value));
        }
        this.result = channel.pollInternal();
        return this.result != token2 ? Boolean.valueOf(hasElement(this.result)) : hasNextSuspend(frame);
    }

    private final Object hasNextSuspend(SuspendLambda frame) {
        CancellableContinuationImpl cont = h3_2.g(CoroutineHelpers.intercepted(frame));
        ReceiveHasNextElement receiveHasNext = new ReceiveHasNextElement(this, cont);
        // The loop repeats only when the channel refused to queue the receiver and the poll that
        // follows still returns NO_VALUE; every other path returns on the first pass.
        while (true) {
            if (channel.enqueueReceive(receiveHasNext)) {
                // If the wait is cancelled, the handler is invoked with the channel and this
                // queued receiver.
                cont.invokeOnCancellation(new RemoveReceiveOnCancel(this.channel, receiveHasNext));
            } else {
                Object obj = this.channel.pollInternal();
                this.result = obj;
                if (obj instanceof ClosedMarker) {
                    ClosedMarker closed = (ClosedMarker) obj;
                    if (closed.closeCause == null) {
                        cont.resumeWith(Boolean.FALSE);
                    } else {
                        cont.resumeWith(Failures.createFailure(closed.receiveException()));
                    }
                } else {
                    if (obj == TextUtil.NO_VALUE) {
                        continue;
                    }
                    Boolean result2 = Boolean.TRUE;
                    ItemClickListener onUndelivered = channel.onUndeliveredElement;
                    // The element stays cached in result for next(). When the channel has an
                    // undelivered-element handler, a callback carrying that element goes along
                    // with the resume.
                    cont.resumeImpl(result2, cont.resumeMode, onUndelivered != null ? new UndeliveredElementCallback(onUndelivered, obj, cont.context, 1) : null);
                }
            }
            // Returns either the value resumed above or the suspension marker when the receiver
            // was queued.
            return cont.getResult();
        }
    }

    // 通道已关闭且带有原因时抛出异常；正常关闭返回 false
    private final boolean hasElement(Object result) {
        if (result instanceof ClosedMarker) {
            ClosedMarker closed = (ClosedMarker) result;
            if (closed.closeCause != null) {
                Throwable b1 = closed.receiveException();
                int i = s_2.a;
                throw rethrow(b1);
            }
            return false;
        }
        return true;
    }

    public final Object next() {
        Object obj = this.result;
        if (obj instanceof ClosedMarker) {
            Throwable e = ((ClosedMarker) obj).receiveException();
            int i = s_2.a;
            throw rethrow(e);
        }
        if (obj != TextUtil.NO_VALUE) {
            // Clearing the slot forces another hasNext before the next element. For example,
            // hasNext caches "A", next returns "A", and a second next throws.
            this.result = TextUtil.NO_VALUE;
            return obj;
        }
        throw new IllegalStateException("'hasNext' should be called prior to 'next' invocation");
    }

    // 抛出任意 Throwable 而无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
