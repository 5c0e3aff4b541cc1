package app.browser;

/** Handed to a tab's web view to report scrolls and flings to the layout that hosts it. */
public abstract class WebViewTouchCallback {
}
