/*
 * Continuation-based lambda that records its parameter count for getArity and chooses its string
 * form by whether it has a completion.
 */
package app.coroutine;

import reflect.HasArity;
import reflect.LambdaRenderer;
import suspend.ContinuationHandle;

public abstract class SuspendLambda extends AbstractContinuation implements HasArity {
    public final int arity;

    public SuspendLambda(int arity, ContinuationHandle completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String text;
        // A lambda with no completion is rendered by LambdaRenderer; otherwise the parent's
        // toString is used.
        if (this.completion == null) {
            text = LambdaRenderer.render(this);
        } else {
            text = super.toString();
        }

        return text;
    }
}
