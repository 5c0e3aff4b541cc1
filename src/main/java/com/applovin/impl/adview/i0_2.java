/*
 * Carries up to four untyped values and a kind so one Runnable class can be posted for three
 * unrelated jobs; run() casts a to d as the kind's roles demand. The screenshot job and the media
 * probe are started as coroutines and return at once, while the prompt job builds and shows a
 * dialog directly on the thread running it.
 */
package com.applovin.impl.adview;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import com.drarelor.browser.widget.BrowserLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.browser.SniffClient;
import app.browser.ContentTypeProbe;
import app.browser.jobs.PageScreenshotJobKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Work posted to a view, by kind: 4 saves the page screenshot of a tab (layout, host view, content
 * view, url), 6 shows a JavaScript prompt (web view, default value, message, result), 7 probes a
 * requested url for media (client, url, request, web view).
 */
public final class i0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    /**
     * Chooses the case in run(); the cast of each of a to d depends on it, so a mismatched kind
     * throws ClassCastException.
     */
    public final int kind;

    public i0_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                BrowserLayout layout = (BrowserLayout) a;
                // Bound to the activity's lifecycle scope on the main dispatcher, so the save is
                // cancelled once that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(layout._activity), Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        (scope, cont) -> PageScreenshotJobKt.savePageScreenshot((View) b, (View) c, (String) d, layout, (kotlin.coroutines.Continuation) cont));
                return;
            }
            case 6: {
                WebView view = (WebView) a;
                JsPromptResult result = (JsPromptResult) d;
                EditText input = new EditText(view.getContext());
                input.setText((String) b);
                // Not cancelable, so the dialog closes only through OK, which confirms with the
                // edited text, or Cancel, which cancels; the page's prompt waits for one of them.
                new MaterialAlertDialogBuilder(view.getContext())
                        .setMessage((String) c)
                        .setView(input)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm(input.getText().toString()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel())
                        .show();
                return;
            }
            // Every kind other than 4 and 6 runs the media probe.
            default: {
                WebView view = (WebView) d;
                // Ref boxes let the probe read and replace the content type, url and headers; the
                // content type starts null, the url comes from b and the headers from the request.
                Ref.ObjectRef contentType = new Ref.ObjectRef();
                Ref.ObjectRef url = new Ref.ObjectRef();
                url.element = b;
                Ref.ObjectRef headers = new Ref.ObjectRef();
                headers.element = ((WebResourceRequest) c).getRequestHeaders();
                ContentTypeProbe probe = new ContentTypeProbe(contentType, url, (SniffClient) a, view, headers);
                // The probe asks the server over the network, so it runs off the main thread.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, cont) -> probe.run((kotlin.coroutines.Continuation) cont));
            }
        }
    }
}
