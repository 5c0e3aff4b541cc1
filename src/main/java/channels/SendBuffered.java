/*
 * Send record that carries only an element and no continuation. tryResumeSend therefore always
 * returns the o0_2.w token, and complete and resumeClosed have nothing to resume or fail.
 */
package channels;

import com.google.android.play.core.assetpacks.o0_2;

import core.AppContextHolder;

public final class SendBuffered extends SendOperation {
    public final Object element;

    public SendBuffered(Object element) {
        this.element = element;
    }

    @Override
    public final Object getPolledValue() {
        return this.element;
    }

    @Override
    public final void complete() {
        // 默认空实现
    }

    @Override
    public final kotlinx.coroutines.internal.t_2 tryResumeSend() {
        return o0_2.w;
    }

    @Override
    public final void resumeClosed(ClosedMarker closed) {
        // 默认空实现
    }

    @Override
    public final String toString() {
        return "SendBuffered@" + AppContextHolder.hexAddress(this) + "(" + this.element + ")";
    }
}
