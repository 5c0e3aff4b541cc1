/*
 * Continuation frame for channel.receiveCatching. On resumption it records the result, sets the
 * sign bit of labelBits while keeping the lower bits, and calls receiveCatching again with itself.
 */
package channels;

import app.coroutine.AbstractContinuation;

import continuation.Continuation;

import suspension.CoroutineState;

public final class ReceiveSuspendContinuation extends AbstractContinuation {
    public final AbstractChannel channel;
    public int labelBits;
    public Object result;

    public ReceiveSuspendContinuation(AbstractChannel channel, Continuation completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        AbstractChannel channel = this.channel;
        Object r = channel.receiveCatching(this);
        if (r == CoroutineState.COROUTINE_SUSPENDED) {
            return r; // 返回挂起标记
        }
        // Any outcome other than suspension is wrapped in a ChannelResult.
        return new ChannelResult(r);
    }
}
