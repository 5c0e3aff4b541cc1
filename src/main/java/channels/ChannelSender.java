/*
 * Send-side contract: offer a value, close with a cause, offer through select, and check whether
 * the channel is full.
 */
package channels;

import continuation.Continuation;

public interface ChannelSender {
    Object offerValue(Object obj);
    boolean closeWith(Throwable th);
    Object tryOfferSelect(Object obj, Continuation completion);
    boolean isFull();
}
