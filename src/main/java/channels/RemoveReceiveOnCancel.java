/*
 * Cancellation handler that holds the channel and the receive node queued by ChannelIterator.
 * invoke casts its argument to Throwable, so any other argument fails with ClassCastException,
 * then runs onCancel and returns Unit.
 */
package channels;

import core.CancelHandler;

import runtime.Unit;

public final class RemoveReceiveOnCancel extends CancelHandler {
    public final ReceiveNode receiveElement;
    public final AbstractChannel channel;

    public RemoveReceiveOnCancel(AbstractChannel channel, ReceiveNode receiveElement) {
        super();
        this.channel = channel;
        this.receiveElement = receiveElement;
    }

    @Override
    public final void onCancel(Throwable th) {
        if (this.receiveElement.t()) {
            this.channel.getClass();
        }
    }

    @Override
    public final String toString() {
        return "RemoveReceiveOnCancel[" + this.receiveElement + "]";
    }

    @Override
    public final Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }
}
