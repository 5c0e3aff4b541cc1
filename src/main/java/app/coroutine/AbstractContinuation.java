/*
 * Base continuation that keeps an execution context, given directly or taken from the completion,
 * plus a handle to its intercepted form. getContext hands back that context after a null check.
 * releaseIntercepted passes a non-null, non-self handle through the context element looked up by
 * key and calls its release method, then overwrites the field with a shared marker object.
 */
package app.coroutine;

import com.google.android.gms.internal.ads.el;

import java.util.Objects;

import suspend.ContextElement;
import suspend.ContextInterceptor;
import suspend.ContinuationHandle;
import suspend.ExecutionContext;

public abstract class AbstractContinuation extends BaseContinuation {
    /**
     * Transient, so it is skipped by Java serialization; it starts as null and holds
     * ReleasedMarker.INSTANCE after releaseIntercepted.
     */
    public transient ContinuationHandle intercepted;
    public final ExecutionContext context;

    public AbstractContinuation(ContinuationHandle completion, ExecutionContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext current = this.context;
        // Throws NullPointerException when the context is null, as happens after the
        // single-argument constructor receives a null completion.
        Objects.requireNonNull(current);
        return current;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationHandle current = this.intercepted;
        // Neither a null handle nor one that is this object gets the release call, but the marker
        // is written in every case.
        if (current != null && current != this) {
            ExecutionContext executionContext = getContext();
            int keyId = ContextInterceptor.KEY_ID;
            ContextElement element = executionContext.get(el.E);
            Objects.requireNonNull(element);
            ContextInterceptor interceptor = (ContextInterceptor) element;
            ((kotlinx.coroutines.internal.d_2) current).l();
        }

        // 释放后以固定标记替换，避免重复释放
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public AbstractContinuation(ContinuationHandle completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
