/*
 * Holds the suspended state of M3u8Parser.parseResolutions: it stores the resume value, flags
 * label as a resume, and re-enters with null arguments and itself.
 */
package app.download2;

import app.coroutine.AbstractContinuation;

public final class KeyFetchContinuation extends AbstractContinuation {
    public Object result;
    public String url;
    public int label;

    protected KeyFetchContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return M3u8Parser.parseResolutions(null, null, this);
    }
}
