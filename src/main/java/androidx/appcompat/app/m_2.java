package androidx.appcompat.app;

import com.drarelor.web.SWebView;

/** Work posted to the main thread, by kind: 16 tells an SWebView's screen its found files (after a page starts). */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SWebView) target).pushFileList();
    }
}
