package app.browser;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.drarelor.supwebview.CustomWebView;

import app.browser.jobs.SelectionController;

public final class BrowserTabState {
    public int state;
    public final boolean visible;
    public int loadProgress;
    public CustomWebView webView;
    public ViewGroup container;
    public ViewGroup.LayoutParams containerParams;
    public final AppCompatActivity activity;
    public int lastX;
    public int lastY;
    public long createdAt;
    public SelectionController rightSwipeState;
    public SelectionController leftSwipeState;
    public WebViewTouchCallback touchCallback;

    /**
     * state starts at -1 and createdAt at construction time. visible is final and always true. The
     * web view, container and swipe states stay null until assigned.
     */
    public BrowserTabState(AppCompatActivity activity) {
        this.activity = activity;
        this.visible = true;
        this.state = -1;
        this.createdAt = System.currentTimeMillis();
    }
}
