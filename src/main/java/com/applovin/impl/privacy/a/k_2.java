package com.applovin.impl.privacy.a;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.drarelor.browser.widget.BrowserLayout;

/**
 * Dialog button handler, by kind: 1 accepts the download disclaimer (target = the float button,
 * arg = its BrowserLayout); 6 copies the url of a blocked off-site navigation (target = the web
 * view, arg = the url).
 */
public final class k_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public k_2(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                BrowserLayout.onDisclaimerAgree((View) target, (BrowserLayout) arg);
                return;
            default: {
                Context context = ((View) target).getContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("", (String) arg));
                Toast.makeText(context, "copy successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
