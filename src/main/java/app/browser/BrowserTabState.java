package app.browser;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.drarelor.supwebview.CustomWebView;

import app.browser.jobs.SelectionController;

public final class BrowserTabState {
    public int state;
    public final boolean visible;
    public int progressStartColor;
    public CustomWebView webView;
    public ViewGroup container;
    public ViewGroup.LayoutParams containerParams;
    public final AppCompatActivity activity;
    public int progressEndColor;
    public int progressHeight;
    public long createdAt;
    public SelectionController pageFinishCallback;
    public SelectionController pageStartCallback;
    public WebViewTouchCallback touchCallback;

    /**
     * state starts at -1 and createdAt at construction time. visible is final and always true. The
     * web view, container and page callbacks stay null until assigned.
     */
    public BrowserTabState(AppCompatActivity activity) {
        this.activity = activity;
        this.visible = true;
        this.state = -1;
        this.createdAt = System.currentTimeMillis();
    }
}
