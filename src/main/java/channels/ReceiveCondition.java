/*
 * Condition node over a send channel's buffer, chosen by kind. Kind 0 tests whether the owner's
 * buffer is empty; any other kind tests whether it is full. pollResult returns null when the test
 * holds and the o0_2.x token otherwise, and c returns the same outcome for both kinds.
 */
package channels;

import com.google.android.play.core.assetpacks.o0_2;

public final class ReceiveCondition extends kotlinx.coroutines.internal.g_2 {
    public final int kind;
    public final AbstractSendChannel owner;

    public ReceiveCondition(kotlinx.coroutines.internal.i_2 node, AbstractSendChannel owner, int kind) {
        super(node);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlinx.coroutines.internal.t_2 c(Object affected) {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.internal.i_2 node = (kotlinx.coroutines.internal.i_2) affected;
                return (kotlinx.coroutines.internal.t_2) pollResult();
            default:
                kotlinx.coroutines.internal.i_2 node2 = (kotlinx.coroutines.internal.i_2) affected;
                return (kotlinx.coroutines.internal.t_2) pollResult();
        }
    }

    public final Object pollResult() {
        Object token = o0_2.x;
        switch (this.kind) {
            case 0:
                // Kind 0 casts owner to AbstractChannel, so it must be constructed with one.
                if (((AbstractChannel) this.owner).isBufferEmpty()) return null;
                return token;
            default:
                if (this.owner.isBufferFull()) return null;
                return token;
        }
    }
}
